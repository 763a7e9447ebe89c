// Stand-in for com.google.firebase.database.core.operation.Operation (Firebase Realtime Database,
// not served): a change applied to the sync tree at a path.
package com.google.firebase.database.core.operation;

import com.google.firebase.database.core.Path;

public abstract class Operation {
    protected final OperationSource source;
    protected final Path path;

    protected Operation(OperationSource source, Path path) {
        this.source = source;
        this.path = path;
    }

    public OperationSource getSource() {
        return source;
    }

    public Path getPath() {
        return path;
    }
}
