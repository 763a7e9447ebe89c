/*
 * Load callback that forwards a section result together with the parameters and scale captured at
 * construction. Kind 0 calls b3.a with v3 parameters and a g3 section, and any other kind calls
 * k3.a with u5 parameters and an o3 section.
 */
package valvovia.dispatch6;

import com.my.target.b3;
import com.my.target.g3;
import com.my.target.k3;
import com.my.target.l_2;
import com.my.target.m_2;
import com.my.target.o3;
import com.my.target.t_2;
import com.my.target.u5;
import com.my.target.v3;

public final class ScaledLoadCallback implements l_2.b_2 {
    public final int kind;
    public final Object loader;
    public final t_2 params;
    /**
     * Passed unchanged as the second argument of each loader call; nothing here checks or alters
     * it.
     */
    public final float scale;

    public ScaledLoadCallback(Object loader, t_2 params, float scale, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.params = params;
        this.scale = scale;
    }

    @Override // com.my.target.l_2.b_2
    public final void a(t_2 section, m_2 status) {
        switch (this.kind) {
            case 0:
                ((b3) this.loader).a((v3) this.params, this.scale, (g3) section, status);
                return;
            default:
                ((k3) this.loader).a((u5) this.params, this.scale, (o3) section, status);
                return;
        }
    }
}
