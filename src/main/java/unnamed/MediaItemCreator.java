/*
 * Rebuilds a MediaItem by handing the parcel to its Parcel constructor. newArray returns a typed
 * array of the requested size, with every slot null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;

/**
 * A {@link Parcelable.Creator} for {@link MediaBrowserCompat.MediaItem}.
 */
public final class MediaItemCreator
    implements Parcelable.Creator<MediaBrowserCompat.MediaItem> {

  @Override
  public MediaBrowserCompat.MediaItem createFromParcel(Parcel p) {
    return new MediaBrowserCompat.MediaItem(p);
  }

  @Override
  public MediaBrowserCompat.MediaItem[] newArray(int size) {
    return new MediaBrowserCompat.MediaItem[size];
  }
}
