// Stand-in for com.google.firebase.database.core.utilities.ImmutableTree (Firebase Realtime
// Database, not served): a tree of values keyed by path; here only its root value is held.
package com.google.firebase.database.core.utilities;

public class ImmutableTree<T> {
    private final T value;

    public ImmutableTree(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
