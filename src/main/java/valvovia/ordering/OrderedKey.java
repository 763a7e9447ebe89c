/*
 * Immutable record of a rank, an index and two strings whose natural ordering sorts by rank, then
 * by index; label and value never affect comparisons.
 */
package valvovia.ordering;

public final class OrderedKey implements Comparable {
    public final int rank;
    public final int index;
    public final String label;
    public final String value;

    public OrderedKey(int rank, int index, String label, String value) {
        this.rank = rank;
        this.index = index;
        this.label = label;
        this.value = value;
    }

    // Orders by rank first, then by index.
    @Override
    public final int compareTo(Object obj) {
        OrderedKey other = (OrderedKey) obj;
        // E.g. ranks 2 and 5 give -3, so this key sorts first; equal ranks fall through to the
        // index difference. A non-OrderedKey argument throws ClassCastException.
        int diff = rank - other.rank;
        return diff == 0
                ? index - other.index
                : diff;
    }
}
