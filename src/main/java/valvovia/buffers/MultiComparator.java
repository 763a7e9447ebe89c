/*
 * One comparator class whose kind fixes how arg and both elements are cast. Kind 0 orders
 * FlexBuffers keys, 1 buttons, 3 map entries, 4 preview sizes, 5 try-catch blocks and the default
 * case database changes. Kinds 2 and 6 hand off to external functions. A mismatched arg or element
 * fails with ClassCastException.
 */
package valvovia.buffers;

import androidx.emoji2.text.flatbuffer.FlexBuffersBuilder;
import androidx.media2.exoplayer.external.mediacodec.MediaCodecUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.view.Change;
import com.google.firebase.database.core.view.EventGenerator;
import com.google.firebase.database.snapshot.NamedNode;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.LegacyPreviewScalingStrategy;

import j$.util.Objects;

import java.util.Comparator;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;

import valvovia.codecs.CodecInfoHolder;

import org.objectweb.asm.commons.TryCatchBlockSorter;
import org.objectweb.asm.tree.TryCatchBlockNode;

// One comparator class serving several unrelated orderings, chosen by kind.
public final class MultiComparator implements Comparator {
    public final Object arg;
    public final int kind;

    public MultiComparator(Object obj, int kind) {
        this.kind = kind;
        this.arg = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compare;
        switch (this.kind) {
            case 0:
                FlexBufferValue flexBufferValue = (FlexBufferValue) obj;
                FlexBufferValue flexBufferValue2 = (FlexBufferValue) obj2;
                int offset = flexBufferValue.offset;
                int offset2 = flexBufferValue2.offset;
                // Compares the zero-terminated keys byte by byte.
                while (true) {
                    // The offsets index the start of each key inside the builder's buffer bb.
                    FlexBuffersBuilder flexBuffersBuilder = (FlexBuffersBuilder) this.arg;
                    byte current = flexBuffersBuilder.bb.get(offset);
                    byte current2 = flexBuffersBuilder.bb.get(offset2);
                    // The loop stops at the first differing byte, or at the first key's
                    // terminator. When both keys end together, the result is 0.
                    if (current != 0 && current == current2) {
                        offset++;
                        offset2++;
                    } else {
                        // The bytes are signed, so a byte at or above 0x80 sorts before ASCII. A
                        // key that is a prefix of the other sorts first, because 0 minus 'x' is
                        // negative.
                        return current - current2;
                    }
                }
            case 1:
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                // Boolean order puts false before true, so unchecked buttons come first. Ties fall
                // to the pressed state, then to child position.
                int compareTo = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (compareTo == 0) {
                        MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.arg;
                        // ViewGroup.indexOfChild returns -1 for a view outside the group, so such
                        // a button sorts ahead of every child.
                        Integer valueOf = Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton));
                        Integer valueOf2 = Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton2));
                        return valueOf.compareTo(valueOf2);
                    }
                }
                return compareTo;
            case 2:
                return MediaCodecUtil._lambda$sortByScore$3$MediaCodecUtil((CodecInfoHolder) this.arg, obj, obj2);
            case 3:
                Map.Entry entry = (Map.Entry) obj;
                Map.Entry entry2 = (Map.Entry) obj2;
                // A null entry throws NullPointerException before its key reaches the supplied key
                // comparator.
                Objects.requireNonNull(entry);
                Objects.requireNonNull(entry2);
                return ((Comparator) this.arg).compare(entry.getKey(), entry2.getKey());
            case 4:
                // Exact fits first, then sizes with a negative scaling delta, then those with a positive one.
                Size size = (Size) obj;
                Size size2 = (Size) obj2;
                Size target = (Size) this.arg;
                // The delta is how far scaling to the target changes the width. Zero means an
                // exact fit.
                int delta = LegacyPreviewScalingStrategy.scale(size, target).width - size.width;
                int delta2 = LegacyPreviewScalingStrategy.scale(size2, target).width - size2.width;
                if (delta == 0 && delta2 == 0) {
                    compare = size.compareTo(size2);
                } else {
                    if (delta != 0) {
                        if (delta2 == 0) {
                            return 1;
                        }
                        // Two negative deltas keep the natural Size order.
                        if (delta < 0 && delta2 < 0) {
                            return size.compareTo(size2);
                        }
                        if (delta > 0 && delta2 > 0) {
                            // Two positive deltas reverse it, so larger sizes come first.
                            return -size.compareTo(size2);
                        }
                        // Since delta is non-zero here, this branch means a positive delta against
                        // a negative delta2. For example, 5 against -3 returns 1, and -3 against 5
                        // falls through to -1.
                        if (delta >= 0) {
                            return 1;
                        }
                    }
                    compare = -1;
                }
                return compare;
            case 5:
                TryCatchBlockNode tryCatchBlockNode = (TryCatchBlockNode) obj;
                TryCatchBlockNode tryCatchBlockNode2 = (TryCatchBlockNode) obj2;
                TryCatchBlockSorter tryCatchBlockSorter = (TryCatchBlockSorter) this.arg;
                int indexOf = tryCatchBlockSorter.instructions.indexOf(tryCatchBlockNode.start);
                // This is the first block's length in instructions, end index minus start index.
                int indexOf2 = tryCatchBlockSorter.instructions.indexOf(tryCatchBlockNode.end) - indexOf;
                int indexOf3 = tryCatchBlockSorter.instructions.indexOf(tryCatchBlockNode2.start);
                // Shorter blocks sort first. For example, spans of 4 and 10 give -6.
                return indexOf2 - (tryCatchBlockSorter.instructions.indexOf(tryCatchBlockNode2.end) - indexOf3);
            case 6:
                return KDeclarationContainerImpl.accessor$KDeclarationContainerImpl$lambda0((Function2) this.arg, obj, obj2);
            default:
                Change change = (Change) obj;
                Change change2 = (Change) obj2;
                EventGenerator eventGenerator = (EventGenerator) this.arg;
                // Both child keys must be non-null. The changes are then ordered as named nodes by
                // the generator's index.
                Utilities.hardAssert((change.getChildKey() == null || change2.getChildKey() == null) ? false : true);
                return eventGenerator.index.compare(new NamedNode(change.getChildKey(), change.getIndexedNode().getNode()), new NamedNode(change2.getChildKey(), change2.getIndexedNode().getNode()));
        }
    }
}
