// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.adapters;

public class i {
    public static class Image {
        public String a() { return null; }
        public int b() { return 0; }
        public int c() { return 0; }
    }

    public void a(int value) {}
    public void c() {}
    public Image l() { return null; }
    public Image m() { return null; }
    public String t() { return null; }

    public static String a(i x) { return null; }
    public static com.facebook.ads.internal.s.c b(i x) { return null; }
}
