/*
 * An immutable value record used when building FlexBuffers, holding offset, type, width and one
 * payload, either double or long. The constructor that is not used leaves its payload field at a
 * sentinel. calculateBitWidth picks the narrowest width that can reach a target offset.
 */
package valvovia.buffers;

import androidx.emoji2.text.flatbuffer.FlexBuffers;
import androidx.emoji2.text.flatbuffer.FlexBuffersBuilder;

public final class FlexBufferValue {
    public final double doubleValue;
    public final long longValue;
    public final int offset;
    public final int type;
    public final int width;

    public FlexBufferValue(int offset, int width, double doubleValue) {
        this.offset = offset;
        // The double constructor always fixes the type at 3 and puts Long.MIN_VALUE in the unused
        // long field.
        this.type = 3;
        this.width = width;
        this.doubleValue = doubleValue;
        this.longValue = Long.MIN_VALUE;
    }

    // Smallest bit width whose byte width can address the target from the padded position of the given index.
    public static int calculateBitWidth(int type, int minWidth, int position, long target, int index) {
        // For inline types there is no offset to measure, so the caller's minimum width is
        // returned unchanged.
        if (FlexBuffers.isTypeInline(type)) {
            return minWidth;
        }
        for (int byteWidth = 1; byteWidth <= 32; byteWidth *= 2) {
            // ~position + 1 equals -position, so the mask gives the padding that aligns position
            // to byteWidth. For example, with position 5, byteWidth 4 and index 2: padding 3,
            // aligned 8, plus 8, so 16 minus target.
            int widthUInBits = FlexBuffersBuilder.widthUInBits((int) (index * byteWidth + ((~position + 1 & byteWidth - 1) + position) - target));
            // Accepts the first trial width whose byte size matches the width needed for that
            // distance.
            if ((1L << widthUInBits) == byteWidth) {
                return widthUInBits;
            }
        }
        // This is reached only when none of the byte widths from 1 to 32 matched.
        return 3;
    }

    public FlexBufferValue(int offset, int type, int width, long longValue) {
        this.offset = offset;
        this.type = type;
        this.width = width;
        this.longValue = longValue;
        // Double.MIN_VALUE, the smallest positive double, fills the unused double field.
        this.doubleValue = Double.MIN_VALUE;
    }
}
