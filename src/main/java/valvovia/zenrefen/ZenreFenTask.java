/*
 * Lets a ZenreFenManager's ad container be shown or hidden later through a Runnable. Kind 0 shows
 * the container and any other kind hides it.
 */
package valvovia.zenrefen;

import ru.alnera.ads.slots.zenrefen.ZenreFenManager;

public final class ZenreFenTask implements Runnable {

    public final ZenreFenManager manager;
    public final int kind;

    public ZenreFenTask(ZenreFenManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                manager.showAdContainer();
                break;
            }
            default: {
                manager.hideAdContainer();
                break;
            }
        }
    }

}
