/*
 * Adapts the platform MediaDrm event callback to one of three DRM handlers chosen by mode. The
 * handler object goes in first, the listener in second, and all five event parameters are passed
 * on unchanged. The stored objects are cast only when an event arrives.
 */
package valvovia.dispatch2;

import android.media.MediaDrm;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;

import com.yandex.mobile.ads.impl.i60;
import com.yandex.mobile.ads.impl.pc0;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    public final int mode;
    public final Object first;
    public final Object second;

    public DrmEventForwarder(Object obj, Object obj2, int i) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.media.MediaDrm.OnEventListener
    public final void onEvent(MediaDrm mediaDrm, byte[] bArr, int i, int i2, byte[] bArr2) {
        switch (this.mode) {
            case 0:
                pc0.e((pc0) this.first, (i60.b_2) this.second, mediaDrm, bArr, i, i2, bArr2);
                return;
            // Mode 1 targets the media3 FrameworkMediaDrm, while 2 and any other value use the
            // ExoPlayer 2 class of the same name, so first and second must match the chosen
            // library's types.
            case 1:
                FrameworkMediaDrm.c((FrameworkMediaDrm) this.first, (ExoMediaDrm.OnEventListener) this.second, mediaDrm, bArr, i, i2, bArr2);
                return;
            default:
                com.google.android.exoplayer2.drm.FrameworkMediaDrm.c((com.google.android.exoplayer2.drm.FrameworkMediaDrm) this.first, (com.google.android.exoplayer2.drm.ExoMediaDrm.OnEventListener) this.second, mediaDrm, bArr, i, i2, bArr2);
                return;
        }
    }
}
