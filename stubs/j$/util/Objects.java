// Stand-in for the desugared JDK library (j$.util.Objects, not served): the same checks and
// helpers as java.util.Objects, to which it hands over.
package j$.util;

public final class Objects {

    private Objects() { }

    public static <T> T requireNonNull(T obj) {
        return java.util.Objects.requireNonNull(obj);
    }

    public static <T> T requireNonNull(T obj, String message) {
        return java.util.Objects.requireNonNull(obj, message);
    }

    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return java.util.Objects.hash(values);
    }
}
