/*
 * A Guava Supplier that defers a call until get. It carries a player, a state, a list of items and
 * a start and end index, and on each get passes them to a static helper of either the media3 or
 * the ExoPlayer 2 SimpleBasePlayer.
 */
package valvovia.player;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

import java.util.List;

public final class PlayerResultSupplier implements Supplier {
    public final int endIndex;
    public final List items;
    // 0 for the media3 player, any other value for the ExoPlayer 2 player.
    public final int kind;
    /**
     * The player and state are kept as Object and cast only in get. A kind that does not match
     * their real classes therefore fails with a ClassCastException at get, not at construction.
     */
    public final Object player;
    public final Object state;
    public final int startIndex;

    public PlayerResultSupplier(Object obj, Object obj2, List list, int i, int i2, int i3) {
        this.kind = i3;
        this.player = obj;
        this.state = obj2;
        this.items = list;
        this.startIndex = i;
        this.endIndex = i2;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return SimpleBasePlayer.o((SimpleBasePlayer) this.player, (SimpleBasePlayer.State) this.state, this.items, this.startIndex, this.endIndex);
            default:
                return com.google.android.exoplayer2.SimpleBasePlayer.g0((com.google.android.exoplayer2.SimpleBasePlayer) this.player, (com.google.android.exoplayer2.SimpleBasePlayer.State) this.state, this.items, this.startIndex, this.endIndex);
        }
    }
}
