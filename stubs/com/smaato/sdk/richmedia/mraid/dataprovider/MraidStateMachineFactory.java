// Stand-in for the Smaato SDK (not served): the maker of the MRAID state machine; only its states are used.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public class MraidStateMachineFactory {
    public enum State {
    }
}
