/*
 * Defers one of two post-roll manager steps to run later: action 0 calls handlePlayingEnd and any
 * other value calls showAdContainer, each receiving the manager captured at construction.
 */
package valvovia.postroll;

import ru.alnera.ads.slots.postroll.PostRollManager;

public final class PostRollRunnable implements Runnable {
    public final int action;
    public final PostRollManager manager;

    public PostRollRunnable(PostRollManager postRollManager, int i) {
        this.action = i;
        this.manager = postRollManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                PostRollManager.handlePlayingEnd(this.manager);
                break;
            default:
                PostRollManager.showAdContainer(this.manager);
                break;
        }
    }
}
