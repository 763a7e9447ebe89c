/*
 * Holds a static renderer-capability notification hook with an empty body, so calls through it,
 * such as ProviderAdapter's, have no effect.
 */
package valvovia.trackselection;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public abstract class TrackSelectionListeners {
    public static void notifyRendererCapabilitiesChanged(TrackSelector.InvalidationListener invalidationListener, Renderer renderer) {
    }
}
