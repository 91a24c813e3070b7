// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.adapters;

import android.view.View;

public class a_2 {
    public void a() {}
    public void a(View view) {}
    public void a(AdAdapter adapter) {}
    public void a(com.facebook.ads.internal.protocol.a_2 error) {}
    public void b() {}
    public void c() {}
}
