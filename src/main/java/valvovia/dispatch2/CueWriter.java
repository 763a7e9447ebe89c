/*
 * Serves two roles. As a Consumer, it writes each batch of timed cues as one encoded sample to the
 * track output held by the source object. As a callback, it forwards its stored int and long, plus
 * the received object, to one of two static bz helpers chosen by mode. The three-argument
 * constructor always sets mode 0, while the four-argument one takes mode from its caller. accept
 * never reads mode.
 */
package valvovia.dispatch2;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.CuesWithTiming;

import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.wr0;

public final class CueWriter implements wr0.a_2, Consumer {
    public final int mode;
    public final Object source;
    public final long offsetUs;
    public final int flags;

    public CueWriter(ld.a_2 a_2Var, int i, long j) {
        this.mode = 0;
        this.source = a_2Var;
        this.flags = i;
        this.offsetUs = j;
    }

    public CueWriter(Object obj, int i, int i2, long j) {
        this.mode = i2;
        this.source = obj;
        this.offsetUs = j;
        this.flags = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        CuesWithTiming cuesWithTiming = (CuesWithTiming) obj;
        androidx.media3.extractor.text.b_2 b_2Var = (androidx.media3.extractor.text.b_2) this.source;
        // The subsample settings in field i must already be set, because the timestamp arithmetic
        // below reads subsampleOffsetUs from them.
        Assertions.checkStateNotNull(b_2Var.i);
        byte[] encode = b_2Var.c.encode(cuesWithTiming.cues, cuesWithTiming.durationUs);
        ParsableByteArray parsableByteArray = b_2Var.d;
        // The encoded bytes are loaded into the shared parsable buffer d and written to output a
        // before the metadata call that refers to their length.
        parsableByteArray.reset(encode);
        b_2Var.a.sampleData(parsableByteArray, encode.length);
        // Clearing the sign bit keeps every other bit of flags as the sample flags.
        int i = this.flags & Integer.MAX_VALUE;
        long j2 = cuesWithTiming.startTimeUs;
        long j3 = this.offsetUs;
        // A start time of Long.MIN_VALUE + 1 means unset in media3; in that case the subsample
        // offset must also be unset (Long.MAX_VALUE), and the sample time stays the stored
        // offsetUs.
        if (j2 == -9223372036854775807L) {
            Assertions.checkState(b_2Var.i.subsampleOffsetUs == Long.MAX_VALUE);
        } else {
            long j4 = b_2Var.i.subsampleOffsetUs;
            // With no subsample offset, the start is added to the stored offset, so start 2000 and
            // offsetUs 500 give 2500; otherwise the stored offset is ignored and the time is start
            // plus subsample offset.
            if (j4 == Long.MAX_VALUE) {
                j3 += j2;
            } else {
                j3 = j2 + j4;
            }
        }
        b_2Var.a.sampleMetadata(j3, i, encode.length, 0, null);
    }

    @Override // com.yandex.mobile.ads.impl.wr0.a_2
    public void invoke(Object obj) {
        // Mode 0 calls bz.R and any other mode calls bz.j, both with the stored source, flags and
        // offset plus the received object.
        switch (this.mode) {
            case 0:
                long j = this.offsetUs;
                bz.R((ld.a_2) this.source, this.flags, j, (ld) obj);
                return;
            default:
                int i = this.flags;
                bz.j((ld.a_2) this.source, i, this.offsetUs, (ld) obj);
                return;
        }
    }
}
