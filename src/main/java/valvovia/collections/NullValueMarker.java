/*
 * A marker object whose only behavior is printing as NULL_VALUE.
 */
package valvovia.collections;

public final class NullValueMarker {
    @Override
    public final String toString() {
        return "NULL_VALUE";
    }
}
