/*
 * Bridges internal banner events to an AdView. Clicks, errors, impressions and loads are forwarded
 * only when AdView.a returns non-null. a(View) shows the rendered view as the AdView's only child.
 * When a check on the context passes, it also attaches an overlay filled with the placement id,
 * the package name and other values, plus a long-click handler h.
 */
package com.facebook.ads;

import android.view.View;

import com.facebook.ads.internal.adapters.AdAdapter;

public class i extends com.facebook.ads.internal.adapters.a_2 {
   public final AdView adView;
   public final String placementId;

   public i(AdView adView, String placementId) {
      this.adView = adView;
      this.placementId = placementId;
   }

   @Override
   public void a() {
      if (AdView.a(this.adView) != null) {
         AdView.a(this.adView).onAdClicked(this.adView);
      }

   }

   @Override
   public void a(View view) {
      // A null view is rejected with IllegalStateException before the AdView's children are
      // changed.
      if (view == null) {
         throw new IllegalStateException("Cannot present null view");
      } else {
         AdView.a(this.adView, view);
         // Existing children are removed first, so the view from AdView.c is the only one shown.
         this.adView.removeAllViews();
         this.adView.addView(AdView.c(this.adView));
         if (AdView.c(this.adView) instanceof com.facebook.ads.internal.view.c.a_2) {
            com.facebook.ads.internal.protocol.f.a(AdView.d(this.adView), AdView.c(this.adView), AdView.e(this.adView));
         }

         // The load is reported after the view is attached, so the listener sees an AdView that
         // already holds it.
         if (AdView.a(this.adView) != null) {
            AdView.a(this.adView).onAdLoaded(this.adView);
         }

         // The overlay block runs only when com.facebook.ads.internal.r.a_2.b is true for the
         // context. Otherwise the view is shown with no overlay and no long-click handler.
         if (com.facebook.ads.internal.r.a_2.b(this.adView.getContext())) {
            AdView.a(this.adView, new com.facebook.ads.internal.view.c.c());
            AdView.f(this.adView).a(this.placementId);
            AdView.f(this.adView).b(this.adView.getContext().getPackageName());
            // The extra value is set only when AdView.b(...).b() is non-null, so a missing value
            // leaves that overlay field unset.
            if (AdView.b(this.adView).b() != null) {
               AdView.f(this.adView).a(AdView.b(this.adView).b().a());
            }

            if (AdView.c(this.adView) instanceof com.facebook.ads.internal.view.c.a_2) {
               AdView.f(this.adView).a(((com.facebook.ads.internal.view.c.a_2) AdView.c(this.adView)).getViewabilityChecker());
            }

            // The long-click handler and the overlay are attached to the same view that was just
            // added.
            AdView.c(this.adView).setOnLongClickListener(new h(this));
            AdView.c(this.adView).getOverlay().add(AdView.f(this.adView));
         }

      }
   }

   @Override
   public void a(AdAdapter adapter) {
      // When AdView.b returns null, this callback does nothing.
      if (AdView.b(this.adView) != null) {
         AdView.b(this.adView).e();
      }

   }

   @Override
   public void a(com.facebook.ads.internal.protocol.a_2 error) {
      if (AdView.a(this.adView) != null) {
         AdView.a(this.adView).onError(this.adView, AdError.getAdErrorFromWrapper(error));
      }

   }

   @Override
   public void b() {
      if (AdView.a(this.adView) != null) {
         AdView.a(this.adView).onLoggingImpression(this.adView);
      }

   }
}
