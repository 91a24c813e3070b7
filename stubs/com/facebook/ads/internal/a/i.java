// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.a;

import android.net.Uri;
import java.util.Map;

public interface i {
    void a();
    void a(Map<String, String> data);
    Uri c();
}
