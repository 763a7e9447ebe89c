package valvovia.ol;

/**
 * Builds a message from its text and the value that follows it.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }
}
