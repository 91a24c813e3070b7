/*
 * Parcelable creator for Metadata: rebuilds one from a Parcel through its Parcel constructor and
 * makes arrays whose slots start as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataCreator implements Parcelable.Creator<Metadata> {
    public MetadataCreator() {
    }

    @Override
    public Metadata createFromParcel(Parcel parcel) {
        return new Metadata(parcel);
    }

    @Override
    public Metadata[] newArray(int size) {
        return new Metadata[size];
    }
}
