// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.x;

import java.util.Map;

public class a_2 {
    public abstract static class a_3 {
        public abstract void a();
    }

    public void a() {}
    public void a(Map<String, String> data) {}
    public boolean b() { return false; }
}
