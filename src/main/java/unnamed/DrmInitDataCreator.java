/*
 * Parcelable creator for ExoPlayer's DrmInitData: it rebuilds an instance through the Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.drm.DrmInitData;

public final class DrmInitDataCreator implements Parcelable.Creator<DrmInitData> {
    @Override
    public DrmInitData createFromParcel(Parcel in) {
        return new DrmInitData(in);
    }

    @Override
    public DrmInitData[] newArray(int size) {
        return new DrmInitData[size];
    }
}
