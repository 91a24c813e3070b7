/*
 * Handles the callbacks of com.facebook.ads.a.a_2 for an InstreamVideoAdView and forwards them to
 * the object from InstreamVideoAdView.a. It makes the same listener calls as class n, but errors
 * arrive as AdError, so no conversion is needed. a(adapter, View) shows the view as the only
 * full-size child, with no overlay or long-click handler.
 */
package com.facebook.ads;

import android.view.View;
import android.widget.RelativeLayout;

public class o implements com.facebook.ads.a.a_2 {
   public final InstreamVideoAdView a;

   public o(InstreamVideoAdView adView) {
      this.a = adView;
   }

   @Override
   public void a(com.facebook.ads.internal.adapters.n adapter) {
      // Unlike class n, the flag is set and the load is reported without first checking
      // InstreamVideoAdView.b.
      InstreamVideoAdView.a(this.a, true);
      if (InstreamVideoAdView.a(this.a) != null) {
         InstreamVideoAdView.a(this.a).onAdLoaded(this.a);
      }

   }

   @Override
   public void a(com.facebook.ads.internal.adapters.n adapter, View view) {
      if (view == null) {
         // A null view throws IllegalStateException before the ad view's children are touched.
         throw new IllegalStateException("Cannot present null view");
      } else {
         InstreamVideoAdView.a(this.a, view);
         this.a.removeAllViews();
         InstreamVideoAdView.c(this.a).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
         this.a.addView(InstreamVideoAdView.c(this.a));
      }
   }

   @Override
   public void a(com.facebook.ads.internal.adapters.n adapter, AdError error) {
      if (InstreamVideoAdView.a(this.a) != null) {
         InstreamVideoAdView.a(this.a).onError(this.a, error);
      }

   }

   @Override
   public void b(com.facebook.ads.internal.adapters.n adapter) {
      if (InstreamVideoAdView.a(this.a) != null) {
         InstreamVideoAdView.a(this.a).onAdClicked(this.a);
      }

   }

   /**
    * c(adapter) makes no listener call.
    */
   @Override
   public void c(com.facebook.ads.internal.adapters.n adapter) {
   }

   @Override
   public void d(com.facebook.ads.internal.adapters.n adapter) {
      if (InstreamVideoAdView.a(this.a) != null) {
         InstreamVideoAdView.a(this.a).onAdVideoComplete(this.a);
      }

   }
}
