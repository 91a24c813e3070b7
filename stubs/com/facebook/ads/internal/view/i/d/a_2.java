// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.i.d;

public class a_2 {
    public interface Player {
        boolean getPlayWhenReady();
        int getBufferedPercentage();
        int getAudioSessionId();
    }

    public void a(com.facebook.ads.internal.view.i.a.a_2 reason) {}
    public void a(boolean flag) {}
    public void a(int position) {}
    public int getDuration() { return 0; }
    public int getCurrentPosition() { return 0; }

    public static Player a(a_2 x) { return null; }
}
