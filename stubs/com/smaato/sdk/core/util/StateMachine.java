// Stand-in for the Smaato SDK (not served): a state machine driven by events. The network is not served, so no
// transitions are set up: an event is kept as the last one seen and the state stays as it is.
package com.smaato.sdk.core.util;

public class StateMachine<Event, State> {
    public interface Listener<State> {
        void onStateChanged(State oldState, State newState, Metadata metadata);
    }

    private Event lastEvent;

    public void onEvent(Event event) {
        lastEvent = event;
    }
}
