/*
 * Bit helpers that keep only bit 128 or only bit 64 of a value, or OR three values with bit 128
 * forced on, so 1, 2 and 4 combine to 135.
 */
package valvovia.dispatch2;

public abstract class FlagMasks {
    public static int maskHighBit(int i) {
        return i & 128;
    }

    public static int combineFlags(int i, int i2, int i3) {
        return i | i2 | i3 | 128;
    }

    public static int maskBit40(int i) {
        return i & 64;
    }
}
