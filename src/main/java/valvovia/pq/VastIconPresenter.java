/*
 * Presents a VAST icon and holds back a follow-up runnable until the icon's offset has passed
 * since loading began. onContentStartedToLoad stamps the start time. onContentLoaded then
 * subtracts the time already spent loading from the offset and posts one runnable on the handler
 * with the remainder. Clicks go to the icon's own click-through URL rather than the URL passed in.
 */
package valvovia.pq;

import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.browser.VastWebComponentSecurityPolicy;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.VastIconScenario;
import com.smaato.sdk.video.vast.widget.element.VastElementErrorCodeStrategy;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import valvovia.no.OffsetRunnable;
import valvovia.nq.VastElementListener;

/**
 * Presenter for {@link VastIconScenario}.
 */
public final class VastIconPresenter extends VastElementPresenterImpl {

    @NonNull
    public final VastIconScenario iconScenario;

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates this presenter.
     */
    @NonNull
    public final Handler handler = new Handler();

    @NonNull
    public final AnimationHelper animationHelper;

    /**
     * Uptime in milliseconds; it stays 0 if onContentStartedToLoad never ran, and the elapsed time
     * is then the whole uptime, which usually clamps the delay to 0.
     */
    public long loadStartTime;
    /**
     * Set once the runnable is posted and never cleared here, so later content loads post nothing.
     */
    public boolean scheduled = false;

    public VastIconPresenter(@NonNull Logger logger, @NonNull VastElementListener vastElementListener, @NonNull VastWebComponentSecurityPolicy policy, @NonNull VastElementErrorCodeStrategy errorCodeStrategy, @NonNull VastIconScenario iconScenario, @NonNull AnimationHelper animationHelper) {
        super(logger, vastElementListener, policy, errorCodeStrategy);
        this.iconScenario = Objects.requireNonNull(iconScenario);
        this.animationHelper = Objects.requireNonNull(animationHelper);
    }

    @Override
    public final void onClicked(@Nullable final String browserFallbackUrl) {
        // The browserFallbackUrl argument is ignored; the scenario's iconClickThrough is used, or
        // null when the scenario has no icon clicks.
        final IconClicks iconClicks = iconScenario.iconClicks;
        super.onClicked(iconClicks == null ? null : iconClicks.iconClickThrough);
    }

    @Override
    public final void onContentLoaded() {
        super.onContentLoaded();

        final long resourceLoadingTime = SystemClock.uptimeMillis() - loadStartTime;

        // For example, an offset of 3000 ms with 1200 ms spent loading gives a 1800 ms delay; 5000
        // ms spent loading clamps the delay to 0.
        final long delay = Math.max(iconScenario.offset - resourceLoadingTime, 0L);

        OffsetRunnable runnable = new OffsetRunnable(this, 24);
        Handler localHandler = this.handler;
        Threads.ensureHandlerThread(localHandler);
        // Post the runnable only once
        if (!this.scheduled) {
            this.scheduled = true;
            localHandler.postDelayed(runnable, delay);
        }
    }

    @Override
    public final void onContentStartedToLoad() {
        loadStartTime = SystemClock.uptimeMillis();
    }
}
