// Stand-in for j$.time.LocalDateTime (the desugared java.time of core-library desugaring, not
// served): a date-time without zone, kept in a java.time.LocalDateTime.
package j$.time;

import j$.time.format.DateTimeFormatter;

public final class LocalDateTime {

    private final java.time.LocalDateTime value;

    private LocalDateTime(java.time.LocalDateTime value) {
        this.value = value;
    }

    public static LocalDateTime parse(CharSequence text, DateTimeFormatter formatter) {
        return new LocalDateTime(java.time.LocalDateTime.parse(text, formatter.toJavaFormatter()));
    }

    public String format(DateTimeFormatter formatter) {
        return value.format(formatter.toJavaFormatter());
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
