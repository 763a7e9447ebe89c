// Stand-in for com.google.firebase.database.core.view.QueryParams (Firebase Realtime Database, not
// served): the filter of a query. DEFAULT_PARAMS is the unfiltered query.
package com.google.firebase.database.core.view;

public final class QueryParams {
    public static final QueryParams DEFAULT_PARAMS = new QueryParams();

    public boolean isDefault() {
        return this == DEFAULT_PARAMS;
    }
}
