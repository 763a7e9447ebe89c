/*
 * Parcelable creator for TimeSignalCommand that reads two longs from the Parcel to build each
 * object and allocates TimeSignalCommand arrays of the requested length.
 */
package valvovia.scte35creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

public final class TimeSignalCommandCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the first long read becomes the first
        // constructor argument; the read order must match the order the parcel was written in.
        return new TimeSignalCommand(parcel.readLong(), parcel.readLong(), null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TimeSignalCommand[i];
    }
}
