/*
 * Static helpers that run a SubtitleParser over a byte array, either streaming cues to a caller's
 * consumer or collecting them all into one Subtitle.
 */
package valvovia.subtitle;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;

import com.google.common.collect.ImmutableList;

import j$.util.Objects;
import valvovia.listeners2.ListenerAdapter;

public abstract class SubtitleParsers {
    public static void parseWithConsumer(SubtitleParser subtitleParser, byte[] bArr, SubtitleParser.OutputOptions outputOptions, Consumer consumer) {
        // Parses the whole array, from offset 0 to its length; an empty array gives a zero-length
        // parse.
        subtitleParser.parse(bArr, 0, bArr.length, outputOptions, consumer);
    }

    public static void release(SubtitleParser subtitleParser) {
    }

    public static Subtitle parseToSubtitle(SubtitleParser subtitleParser, byte[] bArr, int i, int i2) {
        ImmutableList.Builder builder = ImmutableList.builder();
        Objects.requireNonNull(builder);
        // The adapter adds every cue group it receives to the builder, and the built list becomes
        // the subtitle; i and i2 are offset and length.
        subtitleParser.parse(bArr, i, i2, SubtitleParser.OutputOptions.ALL, new ListenerAdapter(builder, 27));
        return new CuesWithTimingSubtitle(builder.build());
    }
}
