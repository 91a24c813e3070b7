// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.c;

import android.content.Context;
import android.view.View;
import java.lang.ref.WeakReference;
import java.util.Map;

public class a_2 extends View {
    public interface b {
        void b();
    }

    public abstract static class c {
        public abstract void a();
        public abstract void a(String url, Map<String, String> headers);
        public abstract void b();
    }

    public a_2(Context context) { super(context); }

    public com.facebook.ads.internal.x.a_2 getViewabilityChecker() { return null; }

    public static boolean a(a_2 x) { return false; }
    public static com.facebook.ads.internal.x.a_2 b(a_2 x) { return null; }
    public static WeakReference<Object> c(a_2 x) { return null; }
}
