/*
 * Contract for a pool that hands out and takes back bitmaps by width, height and config; get and
 * removeLast may return null.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapPool {
  @Nullable
  Bitmap get(int width, int height, Bitmap.Config config);

  void put(Bitmap bitmap);

  int getSize(Bitmap bitmapValue);

  String logBitmap(int width, int height, Bitmap.Config config);

  String logBitmap(Bitmap bitmap);

  @Nullable
  Bitmap removeLast();
}
