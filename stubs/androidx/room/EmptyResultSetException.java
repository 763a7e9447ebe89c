// Stand-in for androidx.room.EmptyResultSetException (room-rxjava2, not served): the error an RxJava
// Single query reports when it finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
