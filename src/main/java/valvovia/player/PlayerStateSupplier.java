/*
 * A Guava Supplier that computes a value on each get from a captured SimpleBasePlayer.State and an
 * int, using one of three static SimpleBasePlayer helpers: kind 0 picks x, kind 1 picks P, and any
 * other kind picks v.
 */
package valvovia.player;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class PlayerStateSupplier implements Supplier {
    public final int kind;
    public final SimpleBasePlayer.State state;
    public final int value;

    public PlayerStateSupplier(SimpleBasePlayer.State state, int i, int i2) {
        this.kind = i2;
        this.state = state;
        this.value = i;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return SimpleBasePlayer.x(this.state, this.value);
            case 1:
                return SimpleBasePlayer.P(this.state, this.value);
            default:
                return SimpleBasePlayer.v(this.state, this.value);
        }
    }
}
