// Stand-in for com.google.firebase.database.core.persistence.PersistenceManager (Firebase
// Realtime Database, not served): the local store of user writes and of completed queries. This
// stand-in keeps them in memory.
package com.google.firebase.database.core.persistence;

import com.google.firebase.database.core.view.QuerySpec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PersistenceManager {
    private final List<Object> userWrites = new ArrayList<>();
    private final Set<QuerySpec> completeQueries = new HashSet<>();

    public synchronized void saveUserWrite(Object write) {
        userWrites.add(write);
    }

    public synchronized void removeAllUserWrites() {
        userWrites.clear();
    }

    public synchronized void setQueryComplete(QuerySpec query) {
        completeQueries.add(query);
    }

    public synchronized boolean isQueryComplete(QuerySpec query) {
        return completeQueries.contains(query);
    }
}
