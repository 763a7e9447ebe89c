package valvovia.playerlistener;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

/**
 * Tells a VAST player listener of one event, chosen by kind: 25 a click, 26 a skip, 28 a pause and
 * any other value completion.
 */
public final class ListenerAction implements Consumer {
    public final int kind;

    public ListenerAction(int kind) {
        this.kind = kind;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        VastVideoPlayer.EventListener listener = (VastVideoPlayer.EventListener) obj;
        switch (this.kind) {
            case 25:
                listener.onAdClick();
                return;
            case 26:
                listener.onSkipped();
                return;
            case 28:
                listener.onPaused();
                return;
            default:
                listener.onCompleted();
                return;
        }
    }
}
