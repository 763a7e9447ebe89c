/*
 * A media3 ListenerSet event that delivers one media item transition to each Player.Listener. Kind
 * 0 passes the item, the index value and the listener to SimpleBasePlayer.C; any other kind calls
 * onMediaItemTransition directly.
 */
package valvovia.player;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class MediaItemTransitionEvent implements ListenerSet.Event {
    public final int index;
    public final int kind;
    public final MediaItem mediaItem;

    public MediaItemTransitionEvent(MediaItem mediaItem, int i, int i2) {
        this.kind = i2;
        this.mediaItem = mediaItem;
        this.index = i;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        switch (this.kind) {
            case 0:
                SimpleBasePlayer.C(this.mediaItem, this.index, listener);
                return;
            default:
                // In this branch the stored index is what the listener receives as its int
                // argument.
                listener.onMediaItemTransition(this.mediaItem, this.index);
                return;
        }
    }
}
