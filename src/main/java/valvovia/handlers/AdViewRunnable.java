/*
 * Lets one of six static a_2 methods be posted as a Runnable. The constructor stores an a_2
 * instance and a selector, and run() passes that instance to the method the selector picks.
 */
package valvovia.handlers;

public final class AdViewRunnable implements Runnable {
    public final int type;
    public final com.applovin.impl.adview.a_2 adView;

    public AdViewRunnable(com.applovin.impl.adview.a_2 adView, int i) {
        this.type = i;
        this.adView = adView;
    }

    @Override
    public final void run() {
        // Types 0 to 4 each map to their own method. Any other value, negatives included, falls
        // through to the default branch and calls o.
        switch (this.type) {
            case 0:
                com.applovin.impl.adview.a_2.u(this.adView);
                return;
            case 1:
                com.applovin.impl.adview.a_2.s(this.adView);
                return;
            case 2:
                com.applovin.impl.adview.a_2.p(this.adView);
                return;
            case 3:
                com.applovin.impl.adview.a_2.k(this.adView);
                return;
            case 4:
                com.applovin.impl.adview.a_2.l(this.adView);
                return;
            default:
                com.applovin.impl.adview.a_2.o(this.adView);
                return;
        }
    }
}
