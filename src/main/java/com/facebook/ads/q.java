/*
 * Answers the callback a() by calling a(true, true) on the object that nativeAd.a() returns.
 */
package com.facebook.ads;

public class q implements com.facebook.ads.internal.adapters.a.a_2.a_3 {
   public final MediaView mediaView;
   public final NativeAd nativeAd;

   public q(MediaView mediaView, NativeAd nativeAd) {
      this.mediaView = mediaView;
      this.nativeAd = nativeAd;
   }

   @Override
   public void a() {
      this.nativeAd.a().a(true, true);
   }
}
