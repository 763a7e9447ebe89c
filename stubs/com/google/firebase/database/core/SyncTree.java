// Stand-in for com.google.firebase.database.core.SyncTree (Firebase Realtime Database, not
// served): applies operations to the queries being listened to and returns the events they raise.
// The stand-in has no listeners (no sync points), so operations raise no events; it keeps the
// persistence manager, the pending writes and the tagged queries.
package com.google.firebase.database.core;

import com.google.firebase.database.core.operation.Operation;
import com.google.firebase.database.core.persistence.PersistenceManager;
import com.google.firebase.database.core.view.Event;
import com.google.firebase.database.core.view.QuerySpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncTree {
    public final PersistenceManager persistenceManager;
    public final WriteTree pendingWriteTree = new WriteTree();
    private final Map<Tag, QuerySpec> tagToQueryMap = new HashMap<>();
    private final List<Operation> appliedOperations = new ArrayList<>();

    public SyncTree(PersistenceManager persistenceManager) {
        this.persistenceManager = persistenceManager;
    }

    public synchronized void tagQuery(Tag tag, QuerySpec query) {
        tagToQueryMap.put(tag, query);
    }

    public synchronized QuerySpec queryForTag(Tag tag) {
        return tagToQueryMap.get(tag);
    }

    /** Applies the operation to every sync point; with none registered no event is raised. */
    public synchronized List<? extends Event> applyOperationToSyncPoints(Operation operation) {
        appliedOperations.add(operation);
        return new ArrayList<Event>();
    }

    /** Applies the operation to the tagged query's sync point; with none registered no event is raised. */
    public synchronized List<? extends Event> applyTaggedOperation(QuerySpec query, Operation operation) {
        appliedOperations.add(operation);
        return new ArrayList<Event>();
    }
}
