package valvovia.vastplayer;

/**
 * The states of the VAST video player presenter's state machine, as its state-change listener reads them.
 */
public enum PresenterState {
}
