/*
 * A media3 ListenerSet event that delivers one MediaMetadata to each listener. Kind 0 passes it
 * with the listener to SimpleBasePlayer.G; any other kind calls onMediaMetadataChanged directly.
 * The argument is cast to Player.Listener in both branches.
 */
package valvovia.player;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class MediaMetadataEvent implements ListenerSet.Event {
    public final int kind;
    public final MediaMetadata metadata;

    public MediaMetadataEvent(MediaMetadata mediaMetadata, int i) {
        this.kind = i;
        this.metadata = mediaMetadata;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SimpleBasePlayer.G(this.metadata, (Player.Listener) obj);
                return;
            default:
                ((Player.Listener) obj).onMediaMetadataChanged(this.metadata);
                return;
        }
    }
}
