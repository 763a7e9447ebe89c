/*
 * Stores up to three payload objects, a target and an int under a kind code. When run, it passes
 * them to one of four static methods picked by that code: a YNManager call, either
 * OfflineLicenseHelper variant, or A7.a. All branches share the same slot layout, and only the
 * casts in run decide how each slot is read.
 */
package valvovia.tasks2;

import android.view.ViewGroup;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.google.common.util.concurrent.SettableFuture;
import com.inmobi.media.A7;
import com.inmobi.media.r7;
import com.ysocorp.ysonetwork.YNManager;

import java.util.ArrayList;

import org.json.JSONObject;

public final class MultiTypeTask implements Runnable {

    /**
     * Values 0, 1 and 2 select a fixed branch; any other value reaches the A7 call.
     */
    public final int kind;

    public final Object target;

    public final Object first;

    /**
     * Passed to every branch, as the trailing argument for kind 0 and the second argument
     * otherwise.
     */
    public final int number;

    public final Object second;
    public final Object third;

    /**
     * Always builds a kind 0 task, so the JSON, both strings, the list and the number reach
     * YNManager.a in that order.
     */
    public MultiTypeTask(JSONObject json, String firstText, String secondText, ArrayList list, int number) {
        this.kind = 0;
        this.target = json;
        this.first = firstText;
        this.second = secondText;
        this.third = list;
        this.number = number;
    }

    /**
     * The caller must match kind with the slot types. For example, kind 1 needs a byte array in
     * first, a SettableFuture in second and a media3 Format in third, while kind 2 needs the
     * exoplayer2 Format instead.
     */
    public MultiTypeTask(Object target, int number, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.number = number;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                YNManager.a((JSONObject) this.target, (String) this.first, (String) this.second, (ArrayList) this.third, this.number);
                return;
            case 1:
                OfflineLicenseHelper.d((OfflineLicenseHelper) this.target, this.number, (byte[]) this.first, (SettableFuture) this.second, (Format) this.third);
                return;
            case 2:
                com.google.android.exoplayer2.drm.OfflineLicenseHelper.e((com.google.android.exoplayer2.drm.OfflineLicenseHelper) this.target, this.number, (byte[]) this.first, (SettableFuture) this.second, (com.google.android.exoplayer2.Format) this.third);
                return;
            default:
                A7.a((A7) this.target, this.number, (ViewGroup) this.first, (ViewGroup) this.second, (r7) this.third);
                return;
        }
    }
}
