/*
 * Parcelable creator for SpliceScheduleCommand: it rebuilds each object by passing the Parcel to a
 * SpliceScheduleCommand constructor and allocates SpliceScheduleCommand arrays of the requested
 * length.
 */
package valvovia.scte35creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;

public final class SpliceScheduleCommandCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new SpliceScheduleCommand(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SpliceScheduleCommand[i];
    }
}
