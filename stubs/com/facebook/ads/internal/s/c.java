// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.s;

import android.view.View;
import java.util.Map;

public class c {
    public void a(String id, Map<String, String> data, String type, f priority) {}
    public void d(String id, Map<String, String> data) {}
    public void e(String id, Map<String, String> data) {}
    public void f(String id, Map<String, String> data) {}
    public void k(View view, Map<String, String> data) {}
    public void q(String id, Map<String, String> data) {}
}
