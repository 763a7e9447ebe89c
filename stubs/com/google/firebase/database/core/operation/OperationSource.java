// Stand-in for com.google.firebase.database.core.operation.OperationSource (Firebase Realtime
// Database, not served): where an operation comes from (the user or the server) and, for a server
// operation on a tagged query, that query's params.
package com.google.firebase.database.core.operation;

import com.google.firebase.database.core.view.QueryParams;

public class OperationSource {
    public static final OperationSource USER = new OperationSource(true, false, null);
    public static final OperationSource SERVER = new OperationSource(false, false, null);

    private final boolean fromUser;
    private final boolean tagged;
    private final QueryParams queryParams;

    public OperationSource(boolean fromUser, boolean tagged, QueryParams queryParams) {
        this.fromUser = fromUser;
        this.tagged = tagged;
        this.queryParams = queryParams;
    }

    public static OperationSource forServerTaggedQuery(QueryParams queryParams) {
        return new OperationSource(false, true, queryParams);
    }

    public boolean isFromUser() {
        return fromUser;
    }

    public boolean isTagged() {
        return tagged;
    }

    public QueryParams getQueryParams() {
        return queryParams;
    }
}
