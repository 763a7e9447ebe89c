/*
 * Runnable that reports the outcome of a click to the presenter inside a PresenterHolder: type 0
 * calls onClickSuccess, and any other type, including negative values, calls onClickFailure.
 */
package valvovia.vastplayer;

public final class ClickResultRunnable implements Runnable {
    public final int type;
    public final PresenterHolder presenterHolder;

    public ClickResultRunnable(PresenterHolder presenterHolder, int type) {
        this.type = type;
        this.presenterHolder = presenterHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.presenterHolder.presenter.onClickSuccess();
                return;
            default:
                this.presenterHolder.presenter.onClickFailure();
                return;
        }
    }
}
