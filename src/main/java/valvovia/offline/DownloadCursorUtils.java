/*
 * Derives DownloadCursor position checks and relative moves from just getCount, getPosition and
 * moveToPosition, so an implementation needs only those three methods to answer the rest.
 */
package valvovia.offline;

import androidx.media3.exoplayer.offline.DownloadCursor;

public abstract class DownloadCursorUtils {
    public static boolean isAfterLastRow(DownloadCursor downloadCursor) {
        int count = downloadCursor.getCount();
        // An empty cursor counts as after the last row whatever its position; otherwise the
        // position must equal the count, for example position 5 of 5 rows.
        return count == 0 || downloadCursor.getPosition() == downloadCursor.getCount();
    }

    public static boolean isBeforeFirstRow(DownloadCursor downloadCursor) {
        int count = downloadCursor.getCount();
        // An empty cursor also counts as before the first row, so with zero rows both this check
        // and isAfterLastRow return true.
        return count == 0 || downloadCursor.getPosition() == -1;
    }

    public static boolean isFirstRow(DownloadCursor downloadCursor) {
        return downloadCursor.getPosition() == 0 && downloadCursor.getCount() != 0;
    }

    public static boolean isLastRow(DownloadCursor downloadCursor) {
        int count = downloadCursor.getCount();
        // With 3 rows the last position is 2. The count check stops an empty cursor at position -1
        // from being reported as last, since count minus one is also -1.
        return downloadCursor.getPosition() == count + (-1) && count != 0;
    }

    public static boolean moveToFirstRow(DownloadCursor downloadCursor) {
        return downloadCursor.moveToPosition(0);
    }

    public static boolean moveToLastRow(DownloadCursor downloadCursor) {
        // On an empty cursor this asks for position -1.
        return downloadCursor.moveToPosition(downloadCursor.getCount() - 1);
    }

    public static boolean moveToNextRow(DownloadCursor downloadCursor) {
        // Moves relative to the current position, so from -1 the first call lands on row 0;
        // moveToPosition decides whether an out-of-range target is accepted.
        return downloadCursor.moveToPosition(downloadCursor.getPosition() + 1);
    }

    public static boolean moveToPreviousRow(DownloadCursor downloadCursor) {
        return downloadCursor.moveToPosition(downloadCursor.getPosition() - 1);
    }
}
