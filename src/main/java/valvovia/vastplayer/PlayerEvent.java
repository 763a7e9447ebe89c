package valvovia.vastplayer;

/**
 * The events the VAST video player presenter sends to its state machine.
 */
public enum PlayerEvent {
    CLICKED,
    RESUME,
    ERROR,
    VIDEO_SKIPPED,
    VIDEO_COMPLETED
}
