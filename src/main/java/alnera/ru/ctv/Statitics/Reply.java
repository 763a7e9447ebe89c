package alnera.ru.ctv.Statitics;

/**
 * Yes/no answer of a statistics event; getValue is the string the event sends.
 */
public enum Reply {
    Positive("yes"),
    Negative("no");

    private final String value;

    Reply(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
