/*
 * For kind 1, index starts at the given position and moves up until keys.length, or down until
 * below 0 when reversed. Kind 0 hands out its single element once, checking the mod count on next
 * and remove.
 */
package valvovia.collections;

import com.google.firebase.database.collection.ArraySortedMap;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.reflect.jvm.internal.impl.utils.SmartList;

/**
 * Iterates either the single element of a SmartList (kind 0) or the entries of an ArraySortedMap (kind 1).
 * For kind 0, {@code reversed} marks the element as returned and {@code index} holds the expected mod count.
 */
public final class SortedMapOrListIterator implements Iterator {
    public final int kind;
    public final Iterable source;
    public boolean reversed;
    public int index;

    public SortedMapOrListIterator(ArraySortedMap map, int index, boolean reversed) {
        this.kind = 1;
        this.source = map;
        this.reversed = reversed;
        this.index = index;
    }

    /**
     * Only kind 0 may call this, since it casts source to SmartList.
     */
    public final void checkModCount() {
        Object obj = this.source;
        if (((SmartList) obj).modCount != this.index) {
            throw new ConcurrentModificationException("ModCount: " + ((SmartList) obj).modCount + "; expected: " + this.index);
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return !this.reversed;
            default:
                // For example, with three keys read forward from index 0, hasNext allows indices
                // 0, 1 and 2.
                return this.reversed ? this.index >= 0 : this.index < ((ArraySortedMap) this.source).keys.length;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (!this.reversed) {
                    // The flag is set before the check, so after a mod-count failure hasNext
                    // returns false.
                    this.reversed = true;
                    checkModCount();
                    return ((SmartList) this.source).myElem;
                }
                throw new NoSuchElementException();
            default:
                ArraySortedMap arraySortedMap = (ArraySortedMap) this.source;
                // There is no bounds check here, so callers must consult hasNext first.
                Object key = arraySortedMap.keys[this.index];
                Object value = arraySortedMap.values[this.index];
                this.index = this.reversed ? this.index - 1 : this.index + 1;
                // Each call builds a new entry, and its setValue throws
                // UnsupportedOperationException.
                return new AbstractMap.SimpleImmutableEntry(key, value);
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                checkModCount();
                ((SmartList) this.source).clear();
                return;
            default:
                throw new UnsupportedOperationException("Can't remove elements from ImmutableSortedMap");
        }
    }

    public SortedMapOrListIterator(SmartList smartList) {
        this.kind = 0;
        this.source = smartList;
        // The mod count is captured at creation, and reversed starts false, so the element is
        // available.
        this.index = smartList.modCount;
    }
}
