package com.facebook.ads;

import android.view.View;

import com.facebook.ads.internal.adapters.AdAdapter;

public class i extends com.facebook.ads.internal.adapters.a_2 {
   public final AdView b;
   public final String a;

   public i(AdView adView, String placementId) {
      this.b = adView;
      this.a = placementId;
   }

   @Override
   public void a() {
      if (AdView.a(this.b) != null) {
         AdView.a(this.b).onAdClicked(this.b);
      }

   }

   @Override
   public void a(View view) {
      // A null view throws instead of leaving the AdView empty.
      if (view == null) {
         throw new IllegalStateException("Cannot present null view");
      } else {
         AdView.a(this.b, view);
         // Existing children are removed first, so only the presented view remains.
         this.b.removeAllViews();
         this.b.addView(AdView.c(this.b));
         // This extra step runs only for views of type com.facebook.ads.internal.view.c.a_2.
         if (AdView.c(this.b) instanceof com.facebook.ads.internal.view.c.a_2) {
            com.facebook.ads.internal.protocol.f.a(AdView.d(this.b), AdView.c(this.b), AdView.e(this.b));
         }

         // Listener callbacks here and below run only when AdView.a returns non-null.
         if (AdView.a(this.b) != null) {
            AdView.a(this.b).onAdLoaded(this.b);
         }

         // The overlay and long-click handler are attached only when this check on the context
         // passes.
         if (com.facebook.ads.internal.r.a_2.b(this.b.getContext())) {
            AdView.a(this.b, new com.facebook.ads.internal.view.c.c());
            AdView.f(this.b).a(this.a);
            AdView.f(this.b).b(this.b.getContext().getPackageName());
            if (AdView.b(this.b).b() != null) {
               AdView.f(this.b).a(AdView.b(this.b).b().a());
            }

            // The viewability checker is passed only when the presented view has the a_2 type.
            if (AdView.c(this.b) instanceof com.facebook.ads.internal.view.c.a_2) {
               AdView.f(this.b).a(((com.facebook.ads.internal.view.c.a_2) AdView.c(this.b)).getViewabilityChecker());
            }

            AdView.c(this.b).setOnLongClickListener(new h(this));
            AdView.c(this.b).getOverlay().add(AdView.f(this.b));
         }

      }
   }

   @Override
   public void a(AdAdapter adapter) {
      if (AdView.b(this.b) != null) {
         AdView.b(this.b).e();
      }

   }

   @Override
   public void a(com.facebook.ads.internal.protocol.a_2 error) {
      if (AdView.a(this.b) != null) {
         AdView.a(this.b).onError(this.b, AdError.getAdErrorFromWrapper(error));
      }

   }

   @Override
   public void b() {
      if (AdView.a(this.b) != null) {
         AdView.a(this.b).onLoggingImpression(this.b);
      }

   }
}
