/*
 * Adapts an android.database.Cursor to the DownloadCursor interface. Count, position, close,
 * isClosed and moveToPosition go straight to the wrapped cursor. DownloadCursorUtils computes the
 * remaining position checks and relative moves from those calls. getDownload builds a Download
 * from whichever row the cursor currently sits on. The wrapper keeps no state of its own, so every
 * query reflects the underlying cursor at the moment of the call.
 */
package valvovia.offline;

import android.database.Cursor;

import androidx.media3.exoplayer.offline.DefaultDownloadIndex;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;

public final class DownloadCursorWrapper implements DownloadCursor {
    /**
     * Closed through close(); later queries go to a closed cursor.
     */
    public final Cursor cursor;

    public DownloadCursorWrapper(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override // androidx.media3.exoplayer.offline.DownloadCursor
    public final void close() {
        this.cursor.close();
    }

    @Override // androidx.media3.exoplayer.offline.DownloadCursor
    public final int getCount() {
        return this.cursor.getCount();
    }

    @Override // androidx.media3.exoplayer.offline.DownloadCursor
    public final Download getDownload() {
        // Reads the row at the current position, so the cursor must first be moved onto a valid
        // row; DefaultDownloadIndex does the column reading.
        return DefaultDownloadIndex.getDownloadForCurrentRow(this.cursor);
    }

    @Override // androidx.media3.exoplayer.offline.DownloadCursor
    public final int getPosition() {
        return this.cursor.getPosition();
    }

    @Override // androidx.media3.exoplayer.offline.DownloadCursor
    public final boolean isAfterLast() {
        // Computed from count and position by DownloadCursorUtils, not taken from the wrapped
        // cursor's own flag.
        return DownloadCursorUtils.isAfterLastRow(this);
    }

    @Override // androidx.media3.exoplayer.offline.DownloadCursor
    public final boolean isBeforeFirst() {
        return DownloadCursorUtils.isBeforeFirstRow(this);
    }

    @Override // androidx.media3.exoplayer.offline.DownloadCursor
    public final boolean isClosed() {
        return this.cursor.isClosed();
    }

    @Override // androidx.media3.exoplayer.offline.DownloadCursor
    public final boolean isFirst() {
        return DownloadCursorUtils.isFirstRow(this);
    }

    @Override // androidx.media3.exoplayer.offline.DownloadCursor
    public final boolean isLast() {
        return DownloadCursorUtils.isLastRow(this);
    }

    @Override // androidx.media3.exoplayer.offline.DownloadCursor
    public final boolean moveToFirst() {
        return DownloadCursorUtils.moveToFirstRow(this);
    }

    @Override // androidx.media3.exoplayer.offline.DownloadCursor
    public final boolean moveToLast() {
        return DownloadCursorUtils.moveToLastRow(this);
    }

    @Override // androidx.media3.exoplayer.offline.DownloadCursor
    public final boolean moveToNext() {
        // Calls back into moveToPosition with the position plus one, so this class is still the
        // one that reaches the wrapped cursor.
        return DownloadCursorUtils.moveToNextRow(this);
    }

    @Override // androidx.media3.exoplayer.offline.DownloadCursor
    public final boolean moveToPosition(int position) {
        // Every relative move ends here, so this is the single point where the wrapped cursor's
        // position changes.
        return this.cursor.moveToPosition(position);
    }

    @Override // androidx.media3.exoplayer.offline.DownloadCursor
    public final boolean moveToPrevious() {
        return DownloadCursorUtils.moveToPreviousRow(this);
    }
}
