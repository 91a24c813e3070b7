/*
 * Adapts the internal callback interface to a public NativeAdListener. Each event goes to the
 * listener with the stored ad as its source: a() reports a media download, b() a load, c() a click
 * and d() an impression.
 */
package com.facebook.ads;

public class C implements com.facebook.ads.internal.t.h {
   public final NativeAdBase adBase;
   public final NativeAdListener listener;

   public C(NativeAdBase adBase, NativeAdListener listener) {
      this.adBase = adBase;
      this.listener = listener;
   }

   @Override
   public void a() {
      this.listener.onMediaDownloaded(this.adBase);
   }

   @Override
   public void a(com.facebook.ads.internal.protocol.a_2 error) {
      // The internal error is converted with AdError.getAdErrorFromWrapper before the listener
      // sees it.
      this.listener.onError(this.adBase, AdError.getAdErrorFromWrapper(error));
   }

   @Override
   public void b() {
      this.listener.onAdLoaded(this.adBase);
   }

   @Override
   public void c() {
      this.listener.onAdClicked(this.adBase);
   }

   @Override
   public void d() {
      this.listener.onLoggingImpression(this.adBase);
   }
}
