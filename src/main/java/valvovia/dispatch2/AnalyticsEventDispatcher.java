/*
 * Packs a position, a value, a kind selector and an untyped payload into one immutable object that
 * can be handed to several listener-style callbacks. The invoke method serves the wr0.a_2
 * interface and both ListenerSet.Event interfaces, the ExoPlayer one and the media3 one. It picks
 * a static target by kind and passes the stored fields plus the listener it receives.
 * onApplyWindowInsets ignores kind and forwards to SearchView.b. Each path casts the payload, so
 * its runtime type must match the path that will use it.
 */
package valvovia.dispatch2;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.search.SearchView;
import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.wr0;

public final class AnalyticsEventDispatcher implements wr0.a_2, ListenerSet.Event, androidx.media3.common.util.ListenerSet.Event, OnApplyWindowInsetsListener {
    public final int kind;
    public final int value;
    /**
     * The payload is cast differently per path: ld.a_2 for kind 0, ExoPlayer EventTime for kind 1,
     * media3 EventTime otherwise, and MarginLayoutParams for window insets. A mismatch throws
     * ClassCastException at call time, not at construction.
     */
    public final Object payload;
    public final int positionOne;

    /**
     * The argument order differs from the field order: positionOne comes first and kind comes
     * third.
     */
    public AnalyticsEventDispatcher(int positionOne, int value, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.positionOne = positionOne;
        this.value = value;
    }

    @Override // com.yandex.mobile.ads.impl.wr0.a_2
    public void invoke(Object obj) {
        // Any kind other than 0 or 1, negative values included, falls through to the media3
        // collector.
        switch (this.kind){
            case 0:
                bz.g0((ld.a_2) this.payload, this.positionOne, this.value, (ld) obj);
                break;
            case 1:
                DefaultAnalyticsCollector.J((AnalyticsListener.EventTime) this.payload, this.positionOne, this.value, (AnalyticsListener) obj);
                break;
            default:
                androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.b0((androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.payload, this.positionOne, this.value, (androidx.media3.exoplayer.analytics.AnalyticsListener) obj);
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Kind is not consulted here, so the same instance answers window insets identically
        // whatever kind it was built with.
        return SearchView.b((ViewGroup.MarginLayoutParams) this.payload, this.positionOne, this.value, view, windowInsetsCompat);
    }
}
