// Stand-in for com.google.firebase.database.core.operation.AckUserWrite (Firebase Realtime
// Database, not served): the acknowledgement of user writes at the paths marked true in
// affectedTree; revert says the writes are undone instead of confirmed.
package com.google.firebase.database.core.operation;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.utilities.ImmutableTree;

public class AckUserWrite extends Operation {
    private final ImmutableTree<Boolean> affectedTree;
    private final boolean revert;

    public AckUserWrite(Path path, ImmutableTree<Boolean> affectedTree, boolean revert) {
        super(OperationSource.USER, path);
        this.affectedTree = affectedTree;
        this.revert = revert;
    }

    public ImmutableTree<Boolean> getAffectedTree() {
        return affectedTree;
    }

    public boolean isRevert() {
        return revert;
    }
}
