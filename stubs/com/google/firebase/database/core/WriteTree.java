// Stand-in for com.google.firebase.database.core.WriteTree (Firebase Realtime Database, not
// served): the user writes not yet acknowledged by the server.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.List;

public class WriteTree {
    private final List<Object> pendingWrites = new ArrayList<>();

    public synchronized void addWrite(Object write) {
        pendingWrites.add(write);
    }

    /** Drops every pending write and returns the dropped ones, oldest first. */
    public synchronized List<Object> purgeAllWrites() {
        List<Object> purged = new ArrayList<>(pendingWrites);
        pendingWrites.clear();
        return purged;
    }
}
