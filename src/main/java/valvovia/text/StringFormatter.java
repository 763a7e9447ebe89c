package valvovia.text;

/**
 * Finishes a StringBuilder-built toString.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** Appends the value and the closing text, and returns the built string. */
    public static String appendIntAndBuild(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
