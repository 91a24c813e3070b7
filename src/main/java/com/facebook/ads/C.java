package com.facebook.ads;

/**
 * Relays each callback to the NativeAdListener, passing the ad as the source.
 */
public class C implements com.facebook.ads.internal.t.h {
   public final NativeAdBase b;
   public final NativeAdListener a;

   public C(NativeAdBase adBase, NativeAdListener listener) {
      this.b = adBase;
      this.a = listener;
   }

   @Override
   public void a() {
      this.a.onMediaDownloaded(this.b);
   }

   @Override
   public void a(com.facebook.ads.internal.protocol.a_2 error) {
      // The error wrapper is converted to an AdError before it is relayed.
      this.a.onError(this.b, AdError.getAdErrorFromWrapper(error));
   }

   @Override
   public void b() {
      this.a.onAdLoaded(this.b);
   }

   @Override
   public void c() {
      this.a.onAdClicked(this.b);
   }

   @Override
   public void d() {
      this.a.onLoggingImpression(this.b);
   }
}
