package valvovia.common;

/**
 * String helpers shared by adapters.
 */
public final class FlatMapAdapter {
    private FlatMapAdapter() {
    }

    // Joins the parts in order; a null part is written as "null", as string concatenation does.
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
