/*
 * Parcelable creator for SpliceInsertCommand: it rebuilds each object by passing the Parcel to a
 * SpliceInsertCommand constructor and allocates SpliceInsertCommand arrays of the requested
 * length.
 */
package valvovia.scte35creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;

public final class SpliceInsertCommandCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new SpliceInsertCommand(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SpliceInsertCommand[i];
    }
}
