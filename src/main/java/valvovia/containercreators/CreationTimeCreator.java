/*
 * Rebuilds CreationTime values from a Parcel by handing the parcel to a CreationTime constructor,
 * and allocates CreationTime arrays of the requested length for unmarshalling.
 */
package valvovia.containercreators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.container.CreationTime;

public final class CreationTimeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new CreationTime(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new CreationTime[i];
    }
}
