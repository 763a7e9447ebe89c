package valvovia.spatializer;

import android.media.Spatializer;

/**
 * The listener a SpatializerHelper keeps for changes of the platform Spatializer's state.
 */
public interface SpatializerListener extends Spatializer.OnSpatializerStateChangedListener {
}
