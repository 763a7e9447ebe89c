/*
 * The meaning of the two constructor fields depends on kind. For kind 0, target is a Table and
 * argument a ByteBuffer. Otherwise they are a PreviewScalingStrategy and a target Size. Mismatched
 * objects fail with ClassCastException when compare runs.
 */
package valvovia.buffers;

import androidx.emoji2.text.flatbuffer.Table;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.PreviewScalingStrategy;

import java.nio.ByteBuffer;
import java.util.Comparator;

// Kind 0 compares table keys; any other kind orders sizes by descending preview score.
public final class KeyOrScoreComparator implements Comparator {
    public final Object target;
    public final Comparable argument;
    public final int kind;

    public KeyOrScoreComparator(Object target, Comparable argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The elements being sorted are Integer offsets, and the Table compares the keys
                // they point to inside the given buffer.
                return ((Table) this.target).keysCompare((Integer) obj, (Integer) obj2, (ByteBuffer) this.argument);
            default:
                Size size = (Size) obj;
                Size size2 = (Size) obj2;
                PreviewScalingStrategy previewScalingStrategy = (PreviewScalingStrategy) this.target;
                Size size3 = (Size) this.argument;
                float score = previewScalingStrategy.getScore(size, size3);
                // The operands are swapped so that higher scores sort first. For example, scores
                // of 0.8 and 0.5 give Float.compare(0.5, 0.8) = -1, which puts the 0.8 size ahead.
                return Float.compare(previewScalingStrategy.getScore(size2, size3), score);
        }
    }
}
