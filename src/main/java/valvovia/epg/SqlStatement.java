/*
 * Supplies the SQL text for a Room shared statement whose query is picked by a fixed integer
 * index. Room's SharedSQLiteStatement asks createQuery for the text when it compiles the
 * statement, and acquire hands that compiled statement back for reuse. Each instance therefore
 * stays tied to one query for its whole life. The queries clear or update tables for EPG,
 * playlists, favourites, ads and work scheduling, and callers bind any ? placeholders themselves.
 */
package valvovia.epg;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SqlStatement extends SharedSQLiteStatement {
    /**
     * Final, so the query text an instance compiles cannot change after construction.
     */
    public final int queryIndex;

    public SqlStatement(RoomDatabase database, int queryIndex) {
        super(database);
        this.queryIndex = queryIndex;
    }

    // One shared class serves many DAO statements; the index picks the query.
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Indexes 0 to 28 map to distinct queries; 29 and every other value, negatives included,
        // fall to the default.
        switch (this.queryIndex) {
            case 0:
                return "DELETE FROM epg_cache WHERE channel_id = ?";
            case 1:
                return "DELETE FROM epg_cache";
            case 2:
                return "DELETE FROM epg";
            case 3:
                return "DELETE FROM epg WHERE channel_id = ?";
            case 4:
                // Two placeholders: channel_id binds at index 1 and date at index 2.
                return "DELETE FROM epg WHERE channel_id = ? AND date = ?";
            case 5:
                return "DELETE FROM pack";
            case 6:
                return "DELETE FROM purchase";
            case 7:
                return "UPDATE config SET timeDiff = ?";
            case 8:
                return "DELETE FROM channel_cache";
            case 9:
                return "DELETE FROM favourite_channel";
            case 10:
                return "DELETE FROM favourite_channel WHERE favourite_channel.favChannelId = ? ";
            case 11:
                // Shifts later favourites down by one: with positions 0 to 4 and 2 bound, rows at
                // 3 and 4 become 2 and 3, while rows at 2 or below are left unchanged.
                return "UPDATE favourite_channel SET position = position - 1 WHERE position > ?";
            case 12:
                return "DELETE FROM channel";
            case 13:
                return "DELETE FROM playlistcategory";
            case 14:
                return "DELETE FROM viewHistory";
            case 15:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 16:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 17:
                return "DELETE FROM WorkProgress";
            case 18:
                return "DELETE FROM workspec WHERE id=?";
            case 19:
                // Placeholders bind in text order, so output is index 1 and id is index 2.
                return "UPDATE workspec SET output=? WHERE id=?";
            case 20:
                return "UPDATE workspec SET period_start_time=? WHERE id=?";
            case 21:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            case 22:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 23:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 24:
                // Resets schedule_requested_at to -1 on every row whose state is not 2, 3 or 5;
                // this query has no placeholders to bind.
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 25:
                // Deletes workspec rows in states 2, 3 or 5 only when no dependency row names them
                // as prerequisite of a work spec outside those states, so a row another unfinished
                // spec still depends on is kept.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            case 26:
                return "DELETE FROM ads_banners";
            case 27:
                return "DELETE FROM ads_beat";
            case 28:
                return "DELETE FROM ads_beat_global";
            default:
                // Also returned for any out-of-range index, so a wrong index silently yields this
                // delete.
                return "DELETE FROM ads_body_primitives";
        }
    }
}
