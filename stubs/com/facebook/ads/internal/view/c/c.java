// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.c;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class c extends Drawable {
    public void a(String placementId) {}
    public void a(com.facebook.ads.internal.x.a_2 checker) {}
    public void b(String packageName) {}

    @Override
    public void draw(Canvas canvas) {}

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter filter) {}

    @Override
    public int getOpacity() { return PixelFormat.TRANSPARENT; }
}
