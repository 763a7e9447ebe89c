// Stand-in for com.google.firebase.database.core.view.QuerySpec (Firebase Realtime Database, not
// served): a query, that is a path and the filter applied there.
package com.google.firebase.database.core.view;

import com.google.firebase.database.core.Path;

public final class QuerySpec {
    private final Path path;
    private final QueryParams params;

    public QuerySpec(Path path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    public static QuerySpec defaultQueryAtPath(Path path) {
        return new QuerySpec(path, QueryParams.DEFAULT_PARAMS);
    }

    public Path getPath() {
        return path;
    }

    public QueryParams getParams() {
        return params;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QuerySpec)) {
            return false;
        }
        QuerySpec other = (QuerySpec) o;
        // Specs with the same path keys are equal here only when their params are the same object,
        // because this stub's QueryParams has no equals; the library's QueryParams compares by
        // value.
        return path.equals(other.path) && params.equals(other.params);
    }

    @Override
    public int hashCode() {
        return path.hashCode() * 31 + params.hashCode();
    }
}
