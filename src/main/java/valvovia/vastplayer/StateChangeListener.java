/*
 * State machine listener that forwards each change (old state, new state and metadata) to a static
 * handler on its target. The type picks the handler: 0 for a VastVideoPlayerPresenter with
 * PresenterState values, 1 for a SystemMediaPlayer with MediaPlayerState values, and anything else
 * for an MraidInteractor with MraidStateMachineFactory.State values.
 */
package valvovia.vastplayer;

import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.MediaPlayerState;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

public final class StateChangeListener implements StateMachine.Listener {
    public final int type;
    public final Object target;

    public StateChangeListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.StateMachine.Listener
    public final void onStateChanged(Object oldState, Object newState, Metadata metadata) {
        switch (this.type) {
            case 0:
                // The target and both states are cast without checks, so a type that does not
                // match the target or the machine's state class throws ClassCastException on the
                // first change.
                VastVideoPlayerPresenter.b((VastVideoPlayerPresenter) this.target, (PresenterState) oldState, (PresenterState) newState, metadata);
                return;
            case 1:
                SystemMediaPlayer.b((SystemMediaPlayer) this.target, (MediaPlayerState) oldState, (MediaPlayerState) newState, metadata);
                return;
            default:
                MraidInteractor.s((MraidInteractor) this.target, (MraidStateMachineFactory.State) oldState, (MraidStateMachineFactory.State) newState, metadata);
                return;
        }
    }
}
