// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view;

import java.util.concurrent.atomic.AtomicBoolean;

public class n {
    public com.facebook.ads.internal.view.i.a_2 b;

    public z.Listener getAudienceNetworkListener() { return null; }

    public static AtomicBoolean e(n x) { return null; }
    public static boolean k(n x) { return false; }
}
