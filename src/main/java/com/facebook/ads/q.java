package com.facebook.ads;

public class q implements com.facebook.ads.internal.adapters.a.a_2.a_3 {
   public final MediaView b;
   public final NativeAd a;

   public q(MediaView mediaView, NativeAd nativeAd) {
      this.b = mediaView;
      this.a = nativeAd;
   }

   @Override
   public void a() {
      // Both arguments are always true when this callback fires.
      this.a.a().a(true, true);
   }
}
