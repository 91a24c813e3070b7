/*
 * Forwards internal events for an InstreamVideoAdView to the object returned by
 * InstreamVideoAdView.a, skipping each event when that is null. a(View) shows the given view as
 * the only child, sized to fill the ad view. It may add an overlay and a long-click handler m.
 * a(AdAdapter) sets a flag and reports the load, and c() reports that the video completed.
 */
package com.facebook.ads;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.adapters.AdAdapter;

public class n extends com.facebook.ads.internal.adapters.a_2 {
   public final InstreamVideoAdView a;

   public n(InstreamVideoAdView adView) {
      this.a = adView;
   }

   @Override
   public void a() {
      if (InstreamVideoAdView.a(this.a) != null) {
         InstreamVideoAdView.a(this.a).onAdClicked(this.a);
      }

   }

   @Override
   public void a(View view) {
      // A null view throws IllegalStateException before any children are removed.
      if (view == null) {
         throw new IllegalStateException("Cannot present null view");
      } else {
         InstreamVideoAdView.a(this.a, view);
         this.a.removeAllViews();
         // The layout params are set before addView, so the child fills the ad view in both
         // directions from the start.
         InstreamVideoAdView.c(this.a).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
         this.a.addView(InstreamVideoAdView.c(this.a));
         // Unlike i, the check and the package name use the context from InstreamVideoAdView.d
         // instead of getContext(), and the overlay receives InstreamVideoAdView.e.
         if (com.facebook.ads.internal.r.a_2.b(InstreamVideoAdView.d(this.a))) {
            InstreamVideoAdView.a(this.a, new com.facebook.ads.internal.view.c.c());
            InstreamVideoAdView.f(this.a).a(InstreamVideoAdView.e(this.a));
            InstreamVideoAdView.f(this.a).b(InstreamVideoAdView.d(this.a).getPackageName());
            if (InstreamVideoAdView.b(this.a).b() != null) {
               InstreamVideoAdView.f(this.a).a(InstreamVideoAdView.b(this.a).b().a());
            }

            InstreamVideoAdView.c(this.a).getOverlay().add(InstreamVideoAdView.f(this.a));
            InstreamVideoAdView.c(this.a).setOnLongClickListener(new m(this));
         }

      }
   }

   @Override
   public void a(AdAdapter adapter) {
      // The flag is set and onAdLoaded fires only when InstreamVideoAdView.b is non-null.
      // Otherwise the call is ignored and no load is reported.
      if (InstreamVideoAdView.b(this.a) != null) {
         InstreamVideoAdView.a(this.a, true);
         if (InstreamVideoAdView.a(this.a) != null) {
            InstreamVideoAdView.a(this.a).onAdLoaded(this.a);
         }
      }

   }

   @Override
   public void a(com.facebook.ads.internal.protocol.a_2 error) {
      if (InstreamVideoAdView.a(this.a) != null) {
         InstreamVideoAdView.a(this.a).onError(this.a, AdError.getAdErrorFromWrapper(error));
      }

   }

   @Override
   public void b() {
      if (InstreamVideoAdView.a(this.a) != null) {
         InstreamVideoAdView.a(this.a).onLoggingImpression(this.a);
      }

   }

   @Override
   public void c() {
      if (InstreamVideoAdView.a(this.a) != null) {
         InstreamVideoAdView.a(this.a).onAdVideoComplete(this.a);
      }

   }
}
