/*
 * Immutable, serializable pair of an id and a type string whose equality and hash both cover the
 * two fields, with null values compared null-safely.
 */
package dat.sdk.library.configurator.data;

import androidx.annotation.NonNull;

import j$.util.Objects;

import java.io.Serializable;

public final class SegmentsItem implements Serializable {

    private final String id;
    private final String type;

    public SegmentsItem(String id, String type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null || o.getClass() != this.getClass()) return false;
        SegmentsItem that = (SegmentsItem) o;
        // Both fields must match, so two items with the same id but different types are unequal.
        return Objects.equals(this.id, that.id) &&
                Objects.equals(this.type, that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type);
    }

    public String id() {
        return this.id;
    }

    @Override
    @NonNull
    public String toString() {
        return "SegmentsItem[" +
                "id=" + id + ", " +
                "type=" + type + ']';
    }

    public String type() {
        return this.type;
    }
}
