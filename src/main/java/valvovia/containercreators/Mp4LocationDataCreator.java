/*
 * Rebuilds Mp4LocationData values from a Parcel by handing the parcel to an Mp4LocationData
 * constructor, and allocates Mp4LocationData arrays of the requested length for unmarshalling.
 */
package valvovia.containercreators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.container.Mp4LocationData;

public final class Mp4LocationDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new Mp4LocationData(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Mp4LocationData[i];
    }
}
