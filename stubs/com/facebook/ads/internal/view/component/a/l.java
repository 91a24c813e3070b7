// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.component.a;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public abstract class l extends FrameLayout {
    public l(Context context) { super(context); }

    public abstract void a();
    public abstract void a(MotionEvent event);
    public abstract void b();
    public abstract boolean c();
    public abstract boolean d();
    public abstract void e();
    public abstract void f();
    public abstract void g();
}
