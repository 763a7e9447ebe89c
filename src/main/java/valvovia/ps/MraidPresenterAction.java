/*
 * Pairs an MRAIDPresenter with an action code so that one of the presenter class's static helpers
 * can run later as a Runnable.
 */
package valvovia.ps;

import com.vungle.ads.internal.presenter.MRAIDPresenter;

public final class MraidPresenterAction implements Runnable {

    public final int action;

    public final MRAIDPresenter presenter;

    public MraidPresenterAction(MRAIDPresenter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Codes 0 to 3 select c, e, d and b in that order; any other code, negative ones included,
        // runs g.
        switch (action) {
            case 0:
                MRAIDPresenter.c(presenter);
                return;
            case 1:
                MRAIDPresenter.e(presenter);
                return;
            case 2:
                MRAIDPresenter.d(presenter);
                return;
            case 3:
                MRAIDPresenter.b(presenter);
                return;
            default:
                MRAIDPresenter.g(presenter);
                return;
        }
    }
}
