/*
 * Implements many orderings in one Comparator, chosen by the kind code given at construction.
 * compare casts both arguments to the type that kind expects, then either delegates to an existing
 * comparison or orders them inline. The caller must pair each kind with matching element types; a
 * mismatch throws ClassCastException at the first comparison, not at construction. Kinds 10, 13
 * and 14 work together: kind 10 ranks lists of candidates by the best member of each list, and it
 * finds that member with fresh kind 13 and kind 14 instances.
 */
package valvovia.dispatch6;

import android.net.wifi.ScanResult;

import com.applovin.impl.r7;
import com.applovin.impl.s7;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.a_2;
import com.google.android.exoplayer2.trackselection.b_2;
import com.google.android.exoplayer2.trackselection.c_2;
import com.google.android.exoplayer2.upstream.SlidingPercentile;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;
import com.my.target.n8;
import com.my.target.v8;
import com.my.target.y1;
import com.my.target.ya;
import com.my.tracker.obfuscated.d0;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import alnera.ru.ctv.Advert.VitrinaAds.VitrinaEpgData;

import valvovia.cache.CacheKeyItem;
import valvovia.progress.ProgressItem;
import valvovia.segments.SegmentHolder;

public final class ComparatorDispatcher implements Comparator {
    /**
     * Selects the branch in compare; every value not listed, including 27 and above and any
     * negative, reaches the BaseUrl branch.
     */
    public final int kind;

    public ComparatorDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object leftObject, Object rightObject) {
        switch (kind) {
            case 0:
                return y1.f_2.a((ScanResult) leftObject, (ScanResult) rightObject);
            case 1:
                return ya.a((v8) leftObject, (v8) rightObject);
            case 2:
                return ya.b((v8) leftObject, (v8) rightObject);
            case 3:
                return ya.a((n8) leftObject, (n8) rightObject);
            case 4:
                return SlowMotionData.Segment.a((SlowMotionData.Segment) leftObject, (SlowMotionData.Segment) rightObject);
            case 5:
                // Ascending by the index of each holder's segment; Integer.compare gives the sign
                // without subtracting, so extreme indices cannot overflow.
                SegmentHolder leftSegmentHolder = (SegmentHolder) leftObject;
                SegmentHolder rightSegmentHolder = (SegmentHolder) rightObject;
                return Integer.compare(leftSegmentHolder.segment.index, rightSegmentHolder.segment.index);
            case 6:
                // Ascending by cue start time in microseconds; Long.compare keeps very large
                // timestamps from overflowing.
                WebvttCueInfo leftWebvttCueInfo = (WebvttCueInfo) leftObject;
                WebvttCueInfo rightWebvttCueInfo = (WebvttCueInfo) rightObject;
                return Long.compare(leftWebvttCueInfo.startTimeUs, rightWebvttCueInfo.startTimeUs);
            case 7:
                return BaseTrackSelection.a((Format) leftObject, (Format) rightObject);
            case 8:
                return DefaultTrackSelector.d((Integer) leftObject, (Integer) rightObject);
            case 9:
                return DefaultTrackSelector.c((Integer) leftObject, (Integer) rightObject);
            case 10:
                // First the best element of each list under kind 13 is compared, then the list
                // sizes (a longer list compares as greater), then the best element under kind 14.
                // Collections.max throws NoSuchElementException on an empty list, so both lists
                // must hold at least one candidate.
                List<c_2> leftCandidateList = (List<c_2>) leftObject;
                List<c_2> rightCandidateList = (List<c_2>) rightObject;
                return ComparisonChain.start()
                        .compare(Collections.max(leftCandidateList, new ComparatorDispatcher(13)), Collections.max(rightCandidateList, new ComparatorDispatcher(13)), new ComparatorDispatcher(13))
                        .compare(leftCandidateList.size(), rightCandidateList.size())
                        .compare(Collections.max(leftCandidateList, new ComparatorDispatcher(14)), Collections.max(rightCandidateList, new ComparatorDispatcher(14)), new ComparatorDispatcher(14))
                        .result();
            case 11:
                // Takes each list's maximum by the elements' natural order, then calls c on the
                // left maximum with the right one; empty lists throw NoSuchElementException.
                List leftTrackGroupList = (List) leftObject;
                List rightTrackGroupList = (List) rightObject;
                return ((a_2) Collections.max(leftTrackGroupList)).c((a_2) Collections.max(rightTrackGroupList));
            case 12:
                // Only the first element of each list takes part, so both lists must be non-empty
                // and later elements never change the result.
                List<b_2> leftTrackList = (List<b_2>) leftObject;
                List<b_2> rightTrackList = (List<b_2>) rightObject;
                return leftTrackList.get(0).c(rightTrackList.get(0));
            case 13:
                c_2 leftTrackCandidate = (c_2) leftObject;
                c_2 rightTrackCandidate = (c_2) rightObject;
                // compareFalseFirst places false before true, so a candidate with i set compares
                // as greater; l uses reversed natural order, so the smaller l compares as greater.
                // Each step counts only if every earlier step tied.
                ComparisonChain chain = ComparisonChain.start()
                        .compareFalseFirst(leftTrackCandidate.i, rightTrackCandidate.i)
                        .compare(leftTrackCandidate.m, rightTrackCandidate.m)
                        .compareFalseFirst(leftTrackCandidate.n, rightTrackCandidate.n)
                        .compareFalseFirst(leftTrackCandidate.f, rightTrackCandidate.f)
                        .compareFalseFirst(leftTrackCandidate.h, rightTrackCandidate.h)
                        .compare(leftTrackCandidate.l, rightTrackCandidate.l, Ordering.natural().reverse())
                        .compareFalseFirst(leftTrackCandidate.q, rightTrackCandidate.q)
                        .compareFalseFirst(leftTrackCandidate.r, rightTrackCandidate.r);
                // ComparisonChain ignores later steps once a result is non-zero. If the chain is
                // still tied here, the right candidate also has q and r set, so s only ever
                // separates two candidates that both have those flags.
                if (leftTrackCandidate.q && leftTrackCandidate.r) {
                    chain = chain.compare(leftTrackCandidate.s, rightTrackCandidate.s);
                }
                return chain.result();
            case 14:
                c_2 leftCandidate = (c_2) leftObject;
                c_2 rightCandidate = (c_2) rightObject;
                // Only the left candidate's f and i flags choose the direction. When both are set,
                // k and the second j step use the format ordering as is; otherwise they use it
                // reversed.
                Ordering<Integer> order = leftCandidate.f && leftCandidate.i
                        ? DefaultTrackSelector.FORMAT_VALUE_ORDERING
                        : DefaultTrackSelector.FORMAT_VALUE_ORDERING.reverse();

                // The first j step uses the reversed format ordering only when the left
                // candidate's parameters force the lowest bitrate, which makes a lower j compare
                // as greater; otherwise it uses NO_ORDER. After that come k and then j again, both
                // under the chosen order.
                return ComparisonChain.start()
                        .compare(
                                leftCandidate.j,
                                rightCandidate.j,
                                leftCandidate.g.forceLowestBitrate
                                        ? DefaultTrackSelector.FORMAT_VALUE_ORDERING.reverse()
                                        : DefaultTrackSelector.NO_ORDER
                        )
                        .compare(leftCandidate.k, rightCandidate.k, order)
                        .compare(leftCandidate.j, rightCandidate.j, order)
                        .result();
            case 15:
                // Compares the arrays byte by byte, with nulls first. The same reference, two
                // nulls included, gives 0, and null sorts before any array. Example: {1,2} against
                // {1,5} returns 2-5 = -3. Example: {1,2} against {1,2,0} ties on the shared prefix
                // and returns the length difference, -1. Bytes are signed, so -1 sorts before 1.
                byte[] left = (byte[]) leftObject;
                byte[] right = (byte[]) rightObject;
                if (left == right) {
                    return 0;
                }
                if (left == null) {
                    return -1;
                }
                if (right == null) {
                    return 1;
                }
                // Two signed bytes differ by at most 255 either way, so the subtraction cannot
                // overflow int.
                for (int i = 0; i < Math.min(left.length, right.length); i++) {
                    if (left[i] != right[i]) {
                        return (left[i] - right[i]);
                    }
                }
                return (left.length != right.length ? (left.length - right.length) : 0);
            case 16:
                CacheKeyItem leftKey = (CacheKeyItem) leftObject;
                CacheKeyItem rightKey = (CacheKeyItem) rightObject;
                // Descending by secondaryRank, since right is compared against left, then
                // ascending by primaryKey and then secondaryKey. Example: ranks 5 and 3 give
                // Integer.compare(3, 5) = -1, so rank 5 sorts first.
                int result = Integer.compare(rightKey.secondaryRank, leftKey.secondaryRank);
                if (result == 0) {
                    result = leftKey.primaryKey.compareTo(rightKey.primaryKey);
                    if (result == 0) {
                        result = leftKey.secondaryKey.compareTo(rightKey.secondaryKey);
                    }
                }
                return result;
            case 17:
                CacheKeyItem localLeft = (CacheKeyItem) leftObject;
                CacheKeyItem localRight = (CacheKeyItem) rightObject;
                // Every step compares right against left, so a higher primaryRank, then a larger
                // primaryKey, then a larger secondaryKey sorts first. This kind uses primaryRank
                // where kind 16 uses secondaryRank.
                int reversedResult = Integer.compare(localRight.primaryRank, localLeft.primaryRank);
                if (reversedResult == 0) {
                    reversedResult = localRight.primaryKey.compareTo(localLeft.primaryKey);
                    if (reversedResult == 0) {
                        reversedResult = localRight.secondaryKey.compareTo(localLeft.secondaryKey);
                    }
                }
                return reversedResult;
            case 18:
                Download leftDownload = (Download) leftObject;
                Download rightDownload = (Download) rightObject;
                // Earliest start time first.
                return Util.compareLong(leftDownload.startTimeMs, rightDownload.startTimeMs);
            case 19:
                ProgressItem leftProgress = (ProgressItem) leftObject;
                ProgressItem rightProgress = (ProgressItem) rightObject;
                // Kinds 19 and 20 give two different orders over the same ProgressItem type, one
                // from each SlidingPercentile helper.
                return SlidingPercentile.a(leftProgress, rightProgress);
            case 20:
                ProgressItem leftProgressItem = (ProgressItem) leftObject;
                ProgressItem rightProgressItem = (ProgressItem) rightObject;
                return SlidingPercentile.b(leftProgressItem, rightProgressItem);
            case 21:
                CacheSpan leftCacheSpan = (CacheSpan) leftObject;
                CacheSpan rightCacheSpan = (CacheSpan) rightObject;
                return LeastRecentlyUsedCacheEvictor.a(leftCacheSpan, rightCacheSpan);
            case 22:
                VitrinaEpgData leftEpgData = (VitrinaEpgData) leftObject;
                VitrinaEpgData rightEpgData = (VitrinaEpgData) rightObject;
                // Falls back on the natural ordering that VitrinaEpgData defines for itself.
                return leftEpgData.compareTo(rightEpgData);
            case 23:
                // Unlike kind 15, length decides first, so a shorter array sorts before a longer
                // one whatever its bytes; only arrays of equal length compare byte by byte as
                // signed values. Example: {9} against {0,0} returns 1-2 = -1. A null argument
                // throws NullPointerException on length.
                byte[] leftValue = (byte[]) leftObject;
                byte[] rightValue = (byte[]) rightObject;
                if (leftValue.length != rightValue.length) {
                    return (leftValue.length - rightValue.length);
                }
                for (int i = 0; i < leftValue.length; i++) {
                    if (leftValue[i] != rightValue[i]) {
                        return (leftValue[i] - rightValue[i]);
                    }
                }
                return 0;
            case 24:
                ScanResult leftScanResult = (ScanResult) leftObject;
                ScanResult rightScanResult = (ScanResult) rightObject;
                // A second ScanResult ordering, delegated to a different helper than kind 0.
                return d0.b(leftScanResult, rightScanResult);
            case 25:
                // The androidx.media3 counterpart of kind 4, using that library's SlowMotionData
                // segment type.
                androidx.media3.extractor.metadata.mp4.SlowMotionData.Segment leftSegment =
                        (androidx.media3.extractor.metadata.mp4.SlowMotionData.Segment) leftObject;
                androidx.media3.extractor.metadata.mp4.SlowMotionData.Segment rightSegment =
                        (androidx.media3.extractor.metadata.mp4.SlowMotionData.Segment) rightObject;
                return androidx.media3.extractor.metadata.mp4.SlowMotionData.Segment.a(leftSegment, rightSegment);
            case 26:
                s7 leftApplovinSegment = (s7) leftObject;
                s7 rightApplovinSegment = (s7) rightObject;
                return r7.b(leftApplovinSegment, rightApplovinSegment);
            default:
                // Reached by every kind not matched above.
                BaseUrl leftBaseUrl = (BaseUrl) leftObject;
                BaseUrl rightBaseUrl = (BaseUrl) rightObject;
                return BaseUrlExclusionList.a(leftBaseUrl, rightBaseUrl);
        }
    }
}
