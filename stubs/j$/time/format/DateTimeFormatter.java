// Stand-in for j$.time.format.DateTimeFormatter (the desugared java.time of core-library
// desugaring, not served): a pattern formatter kept in a java.time.format.DateTimeFormatter.
package j$.time.format;

public final class DateTimeFormatter {

    private final java.time.format.DateTimeFormatter formatter;

    private DateTimeFormatter(java.time.format.DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    public static DateTimeFormatter ofPattern(String pattern) {
        return new DateTimeFormatter(java.time.format.DateTimeFormatter.ofPattern(pattern));
    }

    public java.time.format.DateTimeFormatter toJavaFormatter() {
        return formatter;
    }
}
