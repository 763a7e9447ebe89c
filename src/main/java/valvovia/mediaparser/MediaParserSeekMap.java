/*
 * Adapts a platform MediaParser seek map to the media3 SeekMap interface, converting durations and
 * seek points into media3 types. Every call reads the wrapped map directly; nothing is cached.
 */
package valvovia.mediaparser;

import android.media.MediaParser;
import android.util.Pair;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class MediaParserSeekMap implements SeekMap {
    public final MediaParser.SeekMap parserSeekMap;

    public MediaParserSeekMap(MediaParser.SeekMap parserSeekMap) {
        this.parserSeekMap = parserSeekMap;
    }

    @Override // androidx.media3.extractor.SeekMap
    public long getDurationUs() {
        long durationMicros = this.parserSeekMap.getDurationMicros();
        // The parser's Integer.MIN_VALUE duration is mapped to Long.MIN_VALUE + 1; any other
        // value, such as 5000000, passes through unchanged.
        return durationMicros == -2147483648L ? -9223372036854775807L : durationMicros;
    }

    @Override // androidx.media3.extractor.SeekMap
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        SeekMap.SeekPoints seekPoints;
        Pair<MediaParser.SeekPoint, MediaParser.SeekPoint> seekPoints2 = this.parserSeekMap.getSeekPoints(timeUs);
        Object obj = seekPoints2.first;
        // This is reference equality: one shared object gives a single-point result, while two
        // distinct objects give a before-and-after pair even if their values match.
        if (obj == seekPoints2.second) {
            MediaParser.SeekPoint seekPoint = (MediaParser.SeekPoint) obj;
            seekPoints = new SeekMap.SeekPoints(new SeekPoint(seekPoint.timeMicros, seekPoint.position));
        } else {
            MediaParser.SeekPoint seekPoint2 = (MediaParser.SeekPoint) obj;
            SeekPoint seekPoint3 = new SeekPoint(seekPoint2.timeMicros, seekPoint2.position);
            MediaParser.SeekPoint seekPoint4 = (MediaParser.SeekPoint) seekPoints2.second;
            seekPoints = new SeekMap.SeekPoints(seekPoint3, new SeekPoint(seekPoint4.timeMicros, seekPoint4.position));
        }
        return seekPoints;
    }

    @Override // androidx.media3.extractor.SeekMap
    public boolean isSeekable() {
        return this.parserSeekMap.isSeekable();
    }
}
