package tv.alnera.hbb.listeners;

/**
 * Events of a VPAID/TVIS creative shown by {@link tv.alnera.hbb.Hbb}. Only the start with the ad
 * text must be handled; the other events are optional for a listener.
 */
public interface VpaidListener {

    /**
     * The creative started and names itself with adText (may be empty).
     */
    void vpaidStartedWithAdText(String adText);

    default void vpaidRequested() { }

    default void vpaidLoaded(boolean delayedShow) { }

    default void vpaidLoadError(String error) { }

    default void vpaidNoBanner() { }

    default void vpaidStarted() { }

    default void vpaidShowError(String error) { }

    default void vpaidExpanded(boolean adExpanded) { }

    default void vpaidOpenUrl() { }

    default void vpaidStopped() { }
}
