/*
 * Wraps an ImageView in an ad layout component so that an image can be shown from a URL.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class AdImageView extends com.facebook.ads.internal.view.component.g {

    public final ImageView imageView;

    public AdImageView(Context context) {
        super(context);

        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);

        // The image is added with wrapped width and full parent height, and adjustViewBounds lets
        // it fit its aspect ratio.
        addView(
                imageView,
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.FILL_PARENT));
    }

    public void loadImage(String url) {
        // Each call builds a new loader bound to the same ImageView.
        com.facebook.ads.internal.view.c.d imageLoader = new com.facebook.ads.internal.view.c.d(imageView);
        imageLoader.a();
        imageLoader.a(url);
    }
}
