// Stand-in for com.google.firebase.database.core.operation.ListenComplete (Firebase Realtime
// Database, not served): the server has sent all data of a listened query.
package com.google.firebase.database.core.operation;

import com.google.firebase.database.core.Path;

public class ListenComplete extends Operation {
    public ListenComplete(OperationSource source, Path path) {
        super(source, path);
    }
}
