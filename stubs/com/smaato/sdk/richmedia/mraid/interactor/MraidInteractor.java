// Stand-in for the Smaato SDK (not served): the interactor of MRAID ads and its callback. The network is not served, so its static steps have no work.
package com.smaato.sdk.richmedia.mraid.interactor;

import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;

public class MraidInteractor {
    public interface Callback {
    }

    public static void s(MraidInteractor interactor, MraidStateMachineFactory.State oldState, MraidStateMachineFactory.State newState, Metadata metadata) {
    }

    public static void m(String value, Callback callback) {
    }

    public static void p(String value, Callback callback) {
    }

    public static void D(String value, Callback callback) {
    }
}
