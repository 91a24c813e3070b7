// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads;

import android.view.View;

public class h implements View.OnLongClickListener {
    public h(i owner) {}

    @Override
    public boolean onLongClick(View v) { return false; }
}
