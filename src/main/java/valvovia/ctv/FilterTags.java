/*
 * Static SparseArray holding one filter tag: key 0 maps to "_all".
 */
package valvovia.ctv;

import android.util.SparseArray;

public abstract class FilterTags {
    public static final SparseArray<String> filterTags = new SparseArray<>(1);

    static {
        filterTags.put(0, "_all");
    }
}
