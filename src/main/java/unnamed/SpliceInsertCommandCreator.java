/*
 * Parcelable creator that rebuilds a SpliceInsertCommand from a Parcel through its parcel
 * constructor and allocates typed arrays of the requested size for Android's parceling code.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;

public final class SpliceInsertCommandCreator implements Parcelable.Creator<SpliceInsertCommand> {

  @Override
  public SpliceInsertCommand createFromParcel(Parcel in) {
    return new SpliceInsertCommand(in, null);
  }

  @Override
  public SpliceInsertCommand[] newArray(int size) {
    return new SpliceInsertCommand[size];
  }

}
