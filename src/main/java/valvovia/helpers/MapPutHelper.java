package valvovia.helpers;

/**
 * Appends labelled values to a StringBuilder, for toString methods that list their fields.
 */
public final class MapPutHelper {
    private MapPutHelper() {
    }

    /** Appends the value and then the label of the next field. */
    public static void appendLong(StringBuilder builder, String label, long value, String nextLabel) {
        builder.append(label);
        builder.append(value);
        builder.append(nextLabel);
    }

    /** Appends first, the second label and second, then the label of the field after them. */
    public static void appendInts(int first, int second, String secondLabel, String nextLabel, StringBuilder builder) {
        builder.append(first);
        builder.append(secondLabel);
        builder.append(second);
        builder.append(nextLabel);
    }
}
