/*
 * Rebuilds XmpData values from a Parcel by handing the parcel to an XmpData constructor, and
 * allocates XmpData arrays of the requested length for unmarshalling.
 */
package valvovia.containercreators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.container.XmpData;

public final class XmpDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new XmpData(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new XmpData[i];
    }
}
