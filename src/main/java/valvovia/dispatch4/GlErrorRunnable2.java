/*
 * Defers passing a LevelPlayAdError to a gl target through either gl.w or gl.x.
 */
package valvovia.dispatch4;

import com.ironsource.gl;
import com.unity3d.mediation.LevelPlayAdError;

public final class GlErrorRunnable2 implements Runnable {
    public final int opCode;
    public final gl target;
    public final LevelPlayAdError error;

    /**
     * Parameter order alone selects the action: (gl, error) sets opCode 1, which runs gl.x.
     */
    public GlErrorRunnable2(gl target, LevelPlayAdError error) {
        this.opCode = 1;
        this.target = target;
        this.error = error;
    }

    /**
     * The swapped order (error, gl) sets opCode 0, which runs gl.w, so swapping the arguments
     * changes which method is called.
     */
    public GlErrorRunnable2(LevelPlayAdError error, gl target) {
        this.opCode = 0;
        this.error = error;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                gl.w(this.target, this.error);
                return;
            default:
                gl.x(this.target, this.error);
                return;
        }
    }
}
