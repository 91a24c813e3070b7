package com.facebook.ads;

import java.util.Iterator;
import java.util.List;

public class D implements com.facebook.ads.internal.h.a_2 {
   public final List a;
   public final E b;

   public D(E loadListener, List ads) {
      this.b = loadListener;
      this.a = ads;
   }

   /**
    * Replaces the manager's ads with one new NativeAd per adapter in the list, then notifies.
    */
   public final void c() {
      NativeAdsManager.a(this.b.b, true);
      NativeAdsManager.b(this.b.b).clear();
      NativeAdsManager.a(this.b.b, 0);
      Iterator iterator = this.a.iterator();

      while(iterator.hasNext()) {
         com.facebook.ads.internal.adapters.i adapter = (com.facebook.ads.internal.adapters.i)iterator.next();
         NativeAdsManager.b(this.b.b).add(new NativeAd(NativeAdsManager.a(this.b.b), adapter, null));
      }

      // onAdsLoaded fires only when NativeAdsManager.c returns non-null.
      if (NativeAdsManager.c(this.b.b) != null) {
         NativeAdsManager.c(this.b.b).onAdsLoaded();
      }

   }

   /**
    * Both callbacks run the same rebuild.
    */
   @Override
   public void a() {
      this.c();
   }

   @Override
   public void b() {
      this.c();
   }
}
