// Stand-in for com.google.firebase.database.core.Tag (Firebase Realtime Database, not served): the
// number that identifies a tagged (filtered) query.
package com.google.firebase.database.core;

public final class Tag {
    private final long tagNumber;

    public Tag(long tagNumber) {
        this.tagNumber = tagNumber;
    }

    public long getTagNumber() {
        return tagNumber;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Tag && ((Tag) o).tagNumber == tagNumber;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(tagNumber);
    }
}
