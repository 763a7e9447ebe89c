/*
 * Adapts a single delegate object to many callback interfaces. Each method casts the delegate to
 * the type its call needs, then either calls it or passes it to a static helper. Methods with
 * several targets switch on the kind fixed at construction, and values with no case fall to the
 * default branch; methods with one target ignore kind. The delegate's type must match the callback
 * the instance is registered for, or the cast throws ClassCastException when the callback runs.
 */
package valvovia.dispatch6;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;

import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.navigation.NavigationView;
import com.my.target.ac;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.b8;
import com.my.target.c8;
import com.my.target.c9;
import com.my.target.common.MyTargetActivity;
import com.my.target.d3;
import com.my.target.dc;
import com.my.target.e1;
import com.my.target.e5;
import com.my.target.f5;
import com.my.target.i3;
import com.my.target.j0;
import com.my.target.k1;
import com.my.target.l8;
import com.my.target.l_2;
import com.my.target.m_2;
import com.my.target.p6;
import com.my.target.p8;
import com.my.target.qa;
import com.my.target.r6;
import com.my.target.s4;
import com.my.target.t7;
import com.my.target.t_2;
import com.my.target.ta;
import com.my.target.w0;
import com.my.target.x5;
import com.my.target.x8;
import com.my.target.x_2;
import com.my.target.yb;
import com.my.target.z2;
import com.my.target.z4;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCache;
import com.smaato.sdk.core.ub.UbId;
import com.smaato.sdk.core.util.fi.Predicate;
import com.yandex.div.core.DivPreloader;
import com.yandex.div.core.view2.DivImagePreloader;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import alnera.ru.domain.usecases.UpdatePlaylistUseCase;

public final class ForwardingListener implements k1, z2.b_2, l8, dc.d_2, ac.a_2, e5.b_2, com.my.target.d_2.a_2, p8.a_2, j0.e_2.a_2, e1.a_2, l_2.b_2, r6.b_2.a_2, x_2.a_2, w0.a_2, Predicate, ObservableOnSubscribe, ListenerSet.Event, BinarySearchSeeker.SeekTimestampConverter, CanvasCompat.CanvasOperation, DivPreloader.Callback {
    public final int kind;
    /**
     * The one object every method casts. For player events it is the event value, not the
     * receiver.
     */
    public final Object delegate;

    public ForwardingListener(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 3 finishes the MyTargetActivity, kinds 5, 7, 8, 11 and 12 call their own targets, and
     * any other kind, such as 0, goes to x8.a.
     */
    @Override
    public final void a() {
        switch (this.kind) {
            case 3:
                ((MyTargetActivity) this.delegate).finish();
                return;
            case 5:
                ((e5) this.delegate).a();
                return;
            case 7:
                ((i3) this.delegate).h();
                return;
            case 8:
                ((j0) this.delegate).g();
                return;
            case 11:
                r6.g((r6) this.delegate);
                return;
            case 12:
                ((t7) this.delegate).b();
                return;
            default:
                x8.a((x8) this.delegate);
                return;
        }
    }

    /**
     * Sends one player event to one listener, with the delegate as the event value. Kinds 19 to 24
     * pick the handler, and any other kind reports device info.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 19:
                ((Player.Listener) listener).onAudioAttributesChanged((AudioAttributes) this.delegate);
                return;
            case 20:
                ((Player.Listener) listener).onTrackSelectionParametersChanged((TrackSelectionParameters) this.delegate);
                return;
            case 21:
                ((Player.Listener) listener).onCues((CueGroup) this.delegate);
                return;
            // Unlike the other cases, the listener gets a field read through the delegate's b
            // object rather than the delegate itself.
            case 22:
                ((Player.Listener) listener).onMediaMetadataChanged(((androidx.media3.exoplayer.a_2) this.delegate).b.R);
                return;
            case 23:
                ((Player.Listener) listener).onMetadata((Metadata) this.delegate);
                return;
            case 24:
                ((Player.Listener) listener).onVideoSizeChanged((VideoSize) this.delegate);
                return;
            default:
                ((Player.Listener) listener).onDeviceInfoChanged((DeviceInfo) this.delegate);
                return;
        }
    }

    /**
     * Kind 9 calls e on a p6.e_2, and every other kind calls g on a z4.
     */
    @Override
    public final void b() {
        switch (this.kind) {
            case 9:
                ((p6.e_2) this.delegate).e();
                return;
            default:
                ((z4) this.delegate).g();
                return;
        }
    }

    /**
     * The result comes entirely from UbCache.b for the stored UbId. The markup argument must be an
     * AdMarkup.
     */
    @Override // com.smaato.sdk.core.util.fi.Predicate
    public final boolean test(Object markup) {
        return UbCache.b((UbId) this.delegate, (AdMarkup) markup);
    }

    @Override
    public final void a(Context context) {
        ((f5) this.delegate).a(context);
    }

    @Override
    public final void a(View view, int index) {
        ((c9) this.delegate).a(view, index);
    }

    /**
     * Kind 10 passes the section to qa as a ta, and any other kind passes it to BaseInterstitialAd
     * as an s4.
     */
    @Override
    public final void a(t_2 section, m_2 status) {
        switch (this.kind) {
            case 10:
                ((qa) this.delegate).a((ta) section, status);
                return;
            default:
                ((BaseInterstitialAd) this.delegate).a((s4) section, status);
                return;
        }
    }

    /**
     * value must be an x5 for the cast to succeed.
     */
    @Override
    public final void a(Object value) {
        ((b8) this.delegate).a((x5) value);
    }

    /**
     * Passes the flag unchanged: kind 1 to c8, kind 4 to d3, kind 14 to yb, and any other value to
     * z2.
     */
    @Override
    public final void a(boolean state) {
        switch (this.kind) {
            case 1:
                ((c8) this.delegate).a(state);
                return;
            case 4:
                ((d3) this.delegate).a(state);
                return;
            case 14:
                ((yb) this.delegate).a(state);
                return;
            default:
                ((z2) this.delegate).a(state);
                return;
        }
    }

    /**
     * Reports the preload outcome through DivImagePreloader.a, with the delegate as its callback.
     */
    @Override // com.yandex.div.core.DivPreloader.Callback
    public final void finish(boolean result) {
        DivImagePreloader.a((DivImagePreloader.Callback) this.delegate, result);
    }

    /**
     * Lets the binary search compare positions as FLAC sample numbers instead of microseconds. For
     * a 44100 Hz stream that long enough, 1,000,000 µs becomes sample 44100.
     */
    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long timeUs) {
        return ((FlacStreamMetadata) this.delegate).getSampleNumber(timeUs);
    }

    /**
     * Draws on the given canvas through NavigationView.a, with the delegate as the view.
     */
    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
        NavigationView.a((NavigationView) this.delegate, canvas);
    }

    /**
     * Called once per subscriber, so each emitter is paired with the same use case.
     */
    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter observableEmitter) {
        UpdatePlaylistUseCase.emitPlaylistUpdate((UpdatePlaylistUseCase) this.delegate, observableEmitter);
    }
}
