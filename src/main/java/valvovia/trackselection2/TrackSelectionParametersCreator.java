/*
 * Implements Parcelable.Creator for the media2 TrackSelectionParameters. createFromParcel rebuilds
 * an instance through its Parcel constructor. newArray returns a typed array of the requested size
 * with all slots null.
 */
package valvovia.trackselection2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media2.exoplayer.external.trackselection.TrackSelectionParameters;

public final class TrackSelectionParametersCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new TrackSelectionParameters(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new TrackSelectionParameters[size];
    }
}
