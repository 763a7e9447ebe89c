/*
 * A media3 ListenerSet event that delivers one position discontinuity, with its reason and its old
 * and new positions, to each Player.Listener. Kind 0 hands all of it, with the listener, to
 * SimpleBasePlayer.I.
 */
package valvovia.player;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class PositionDiscontinuityEvent implements ListenerSet.Event {
    public final int kind;
    public final int reason;
    public final Player.PositionInfo newPosition;
    public final Player.PositionInfo oldPosition;

    public PositionDiscontinuityEvent(int i, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i2) {
        this.kind = i2;
        this.reason = i;
        this.oldPosition = positionInfo;
        this.newPosition = positionInfo2;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SimpleBasePlayer.I(this.reason, this.oldPosition, this.newPosition, (Player.Listener) obj);
                return;
            default:
                Player.Listener listener = (Player.Listener) obj;
                int i = this.reason;
                // The reason-only callback runs first and the full callback second, with the same
                // reason. A listener that overrides both therefore sees two calls, in that order,
                // for one event.
                listener.onPositionDiscontinuity(i);
                listener.onPositionDiscontinuity(this.oldPosition, this.newPosition, i);
                return;
        }
    }
}
