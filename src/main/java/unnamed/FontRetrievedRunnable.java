/*
 * Holds a font callback together with a typeface, so that onFontRetrieved can be run later on
 * whichever thread executes this Runnable.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public class FontRetrievedRunnable implements Runnable {
    public final ResourcesCompat.FontCallback callback;
    public final Typeface typeface;

    public FontRetrievedRunnable(ResourcesCompat.FontCallback callback, Typeface typeface) {
      this.callback = callback;
      this.typeface = typeface;
    }

    @Override
    public void run() {
      callback.onFontRetrieved(typeface);
    }
  }
