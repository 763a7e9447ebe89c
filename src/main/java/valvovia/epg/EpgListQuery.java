/*
 * Turns the rows of a prepared Room query into a list of EpgEntity objects, one per row, for use
 * where a Callable is expected. The constructor stores the DAO, the bound statement and a kind
 * number. call() gets the database from the DAO, runs the statement and looks up sixteen column
 * indexes by name. It then walks the cursor, converting each row, and closes the cursor on the way
 * out. Every kind runs the same steps on the same statement, so the kind only picks a branch;
 * call() never releases the statement, which lets the instance run again until finalize() hands it
 * back after garbage collection.
 */
package valvovia.epg;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import alnera.ru.storage.database.dao.EpgDao_Impl;
import alnera.ru.storage.models.epg.EpgEntity;

/**
 * Raw Callable, so call() is typed as returning Object; callers get an ArrayList of EpgEntity and
 * must cast it themselves.
 */
public final class EpgListQuery implements Callable {
    // Selects which DAO query this callable serves; every variant maps the same columns.
    public final int kind;
    /**
     * DAO whose database the statement runs against; the database is fetched through the static
     * EpgDao_Impl.getDb on each call rather than being kept in a field here.
     */
    public final EpgDao_Impl dao;
    /**
     * Bound query reused by every call on this instance; it is held open until finalize() releases
     * it, so releasing it anywhere else while this callable can still be called would leave call()
     * working on a statement it no longer owns.
     */
    public final RoomSQLiteQuery statement;

    /**
     * The third argument becomes kind with no range check, so any int is accepted and values
     * outside 0 to 2 end up in the default branch of call().
     */
    public EpgListQuery(EpgDao_Impl dao, RoomSQLiteQuery statement, int i) {
        this.kind = i;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // All four arms below hold the same code, so the value of kind never changes the columns
        // read or the shape of the result.
        switch (this.kind) {
            case 0: {
                // The false flag means Room is not asked to copy the cursor first, and the null
                // means no cancellation signal is passed, so the query runs to completion and rows
                // are read straight from the returned cursor.
                Cursor _cursor = DBUtil.query(EpgDao_Impl.getDb(this.dao), this.statement, false, null);
                // Everything that touches the cursor sits inside this try, so the finally block
                // closes it even when a column lookup or a row conversion throws.
                try {
                    // Column positions are resolved once by name before the loop, so the query may
                    // list its columns in any order; if any of the sixteen names is absent the
                    // lookup throws and no row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
                    int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
                    int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
                    int _cursorIndexOfTimeStop = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stop");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfDateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "date_title");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
                    int _cursorIndexOfAdCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_category_code");
                    int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_url");
                    int _cursorIndexOfDayDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "day_diff");
                    int _cursorIndexOfMskDateTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "msk_date_time_start");
                    // Sized from the row count so the list does not need to grow while filling; a
                    // query with no rows yields an empty list, never null.
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    // The cursor starts before the first row and moveToNext returns false after
                    // the last, so each row is visited once in query order; three rows give a list
                    // of three entities in that same order.
                    while (_cursor.moveToNext()) {
                        // These five are declared up front and assigned in the if/else blocks
                        // below, while the other text columns use the one-line ternary form; both
                        // forms map NULL to null.
                        Integer _tmpRating;
                        String _tmpVideoUrl;
                        String _tmpAdCategoryCode;
                        String _tmpPreviewUrl;
                        String _tmpMskDateTimeStart;
                        // The id and time columns are read into primitives with no NULL check;
                        // only the text columns and rating can come out as null.
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        long _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                        long _tmpEpgId = _cursor.getLong(_cursorIndexOfEpgId);
                        long _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
                        long _tmpTimeStop = _cursor.getLong(_cursorIndexOfTimeStop);
                        // isNull is checked first so a NULL cell is mapped to null explicitly
                        // instead of depending on how the cursor's getString treats NULL.
                        String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
                        String _tmpDateTitle = _cursor.isNull(_cursorIndexOfDateTitle) ? null : _cursor.getString(_cursorIndexOfDateTitle);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpSubTitle = _cursor.isNull(_cursorIndexOfSubTitle) ? null : _cursor.getString(_cursorIndexOfSubTitle);
                        String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                        // rating is boxed so the entity can hold null for a missing rating; a
                        // stored 16 becomes Integer 16 and a NULL becomes null, not 0.
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = Integer.valueOf(_cursor.getInt(_cursorIndexOfRating));
                        }
                        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                            _tmpVideoUrl = null;
                        } else {
                            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfAdCategoryCode)) {
                            _tmpAdCategoryCode = null;
                        } else {
                            _tmpAdCategoryCode = _cursor.getString(_cursorIndexOfAdCategoryCode);
                        }
                        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                            _tmpPreviewUrl = null;
                        } else {
                            _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                        }
                        // day_diff goes into a plain int with no null branch, unlike the nullable
                        // fields read around it.
                        int _tmpDayDiff = _cursor.getInt(_cursorIndexOfDayDiff);
                        if (_cursor.isNull(_cursorIndexOfMskDateTimeStart)) {
                            _tmpMskDateTimeStart = null;
                        } else {
                            _tmpMskDateTimeStart = _cursor.getString(_cursorIndexOfMskDateTimeStart);
                        }
                        // Arguments are positional and must follow the EpgEntity constructor
                        // order; swapping two of the same type, such as time_start and time_stop,
                        // would still compile but put the values in the wrong fields.
                        _result.add(new EpgEntity(_tmpId, _tmpChannelId, _tmpEpgId, _tmpTimeStart, _tmpTimeStop, _tmpDate, _tmpDateTitle, _tmpTitle, _tmpSubTitle, _tmpDescription, _tmpRating, _tmpVideoUrl, _tmpAdCategoryCode, _tmpPreviewUrl, _tmpDayDiff, _tmpMskDateTimeStart));
                    }
                    // Returning from inside try still runs the finally block, so the cursor is
                    // closed before the list reaches the caller.
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays open so a later call can
                    // run it again.
                    _cursor.close();
                }
            }
            // Kind 1 repeats the branch above step for step: same statement, same sixteen columns,
            // same list of entities.
            case 1: {
                // A fresh cursor for this run, as in kind 0; it lives only until this branch's
                // finally block.
                Cursor _cursor = DBUtil.query(EpgDao_Impl.getDb(this.dao), this.statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
                    int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
                    int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
                    int _cursorIndexOfTimeStop = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stop");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfDateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "date_title");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
                    int _cursorIndexOfAdCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_category_code");
                    int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_url");
                    int _cursorIndexOfDayDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "day_diff");
                    int _cursorIndexOfMskDateTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "msk_date_time_start");
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Integer _tmpRating;
                        String _tmpVideoUrl;
                        String _tmpAdCategoryCode;
                        String _tmpPreviewUrl;
                        String _tmpMskDateTimeStart;
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        long _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                        long _tmpEpgId = _cursor.getLong(_cursorIndexOfEpgId);
                        long _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
                        long _tmpTimeStop = _cursor.getLong(_cursorIndexOfTimeStop);
                        String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
                        String _tmpDateTitle = _cursor.isNull(_cursorIndexOfDateTitle) ? null : _cursor.getString(_cursorIndexOfDateTitle);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpSubTitle = _cursor.isNull(_cursorIndexOfSubTitle) ? null : _cursor.getString(_cursorIndexOfSubTitle);
                        String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            // Boxing through Integer.valueOf keeps a stored rating of 0 distinct
                            // from a NULL rating, which stays null.
                            _tmpRating = Integer.valueOf(_cursor.getInt(_cursorIndexOfRating));
                        }
                        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                            _tmpVideoUrl = null;
                        } else {
                            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfAdCategoryCode)) {
                            _tmpAdCategoryCode = null;
                        } else {
                            _tmpAdCategoryCode = _cursor.getString(_cursorIndexOfAdCategoryCode);
                        }
                        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                            _tmpPreviewUrl = null;
                        } else {
                            _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                        }
                        // As in every arm, day_diff is taken as a primitive int, while rating two
                        // fields earlier is boxed.
                        int _tmpDayDiff = _cursor.getInt(_cursorIndexOfDayDiff);
                        if (_cursor.isNull(_cursorIndexOfMskDateTimeStart)) {
                            _tmpMskDateTimeStart = null;
                        } else {
                            _tmpMskDateTimeStart = _cursor.getString(_cursorIndexOfMskDateTimeStart);
                        }
                        // Each row makes its own EpgEntity, so two rows with the same id still
                        // give two entries; nothing is merged or deduplicated.
                        _result.add(new EpgEntity(_tmpId, _tmpChannelId, _tmpEpgId, _tmpTimeStart, _tmpTimeStop, _tmpDate, _tmpDateTitle, _tmpTitle, _tmpSubTitle, _tmpDescription, _tmpRating, _tmpVideoUrl, _tmpAdCategoryCode, _tmpPreviewUrl, _tmpDayDiff, _tmpMskDateTimeStart));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // Kind 2 is the same mapping once more; a change to the column list or the entity
            // shape has to be copied into all four arms to keep them alike.
            case 2: {
                Cursor _cursor = DBUtil.query(EpgDao_Impl.getDb(this.dao), this.statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
                    int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
                    int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
                    int _cursorIndexOfTimeStop = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stop");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfDateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "date_title");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
                    int _cursorIndexOfAdCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_category_code");
                    int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_url");
                    int _cursorIndexOfDayDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "day_diff");
                    int _cursorIndexOfMskDateTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "msk_date_time_start");
                    // The count is only a starting capacity; the loop, not the count, decides how
                    // many entities are added.
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Integer _tmpRating;
                        String _tmpVideoUrl;
                        String _tmpAdCategoryCode;
                        String _tmpPreviewUrl;
                        String _tmpMskDateTimeStart;
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        long _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                        long _tmpEpgId = _cursor.getLong(_cursorIndexOfEpgId);
                        long _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
                        long _tmpTimeStop = _cursor.getLong(_cursorIndexOfTimeStop);
                        String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
                        String _tmpDateTitle = _cursor.isNull(_cursorIndexOfDateTitle) ? null : _cursor.getString(_cursorIndexOfDateTitle);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpSubTitle = _cursor.isNull(_cursorIndexOfSubTitle) ? null : _cursor.getString(_cursorIndexOfSubTitle);
                        String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = Integer.valueOf(_cursor.getInt(_cursorIndexOfRating));
                        }
                        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                            _tmpVideoUrl = null;
                        } else {
                            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfAdCategoryCode)) {
                            _tmpAdCategoryCode = null;
                        } else {
                            _tmpAdCategoryCode = _cursor.getString(_cursorIndexOfAdCategoryCode);
                        }
                        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                            _tmpPreviewUrl = null;
                        } else {
                            _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                        }
                        int _tmpDayDiff = _cursor.getInt(_cursorIndexOfDayDiff);
                        if (_cursor.isNull(_cursorIndexOfMskDateTimeStart)) {
                            _tmpMskDateTimeStart = null;
                        } else {
                            _tmpMskDateTimeStart = _cursor.getString(_cursorIndexOfMskDateTimeStart);
                        }
                        _result.add(new EpgEntity(_tmpId, _tmpChannelId, _tmpEpgId, _tmpTimeStart, _tmpTimeStop, _tmpDate, _tmpDateTitle, _tmpTitle, _tmpSubTitle, _tmpDescription, _tmpRating, _tmpVideoUrl, _tmpAdCategoryCode, _tmpPreviewUrl, _tmpDayDiff, _tmpMskDateTimeStart));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // Reached for every kind other than 0, 1 and 2, negatives included, and runs the same
            // mapping as those arms.
            default: {
                Cursor _cursor = DBUtil.query(EpgDao_Impl.getDb(this.dao), this.statement, false, null);
                try {
                    // The lookups run before the loop, so a missing column fails here even when
                    // the query returns no rows.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
                    int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
                    int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
                    int _cursorIndexOfTimeStop = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stop");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfDateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "date_title");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
                    int _cursorIndexOfAdCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_category_code");
                    int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_url");
                    int _cursorIndexOfDayDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "day_diff");
                    int _cursorIndexOfMskDateTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "msk_date_time_start");
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Integer _tmpRating;
                        String _tmpVideoUrl;
                        String _tmpAdCategoryCode;
                        String _tmpPreviewUrl;
                        String _tmpMskDateTimeStart;
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        long _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                        long _tmpEpgId = _cursor.getLong(_cursorIndexOfEpgId);
                        long _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
                        long _tmpTimeStop = _cursor.getLong(_cursorIndexOfTimeStop);
                        String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
                        String _tmpDateTitle = _cursor.isNull(_cursorIndexOfDateTitle) ? null : _cursor.getString(_cursorIndexOfDateTitle);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpSubTitle = _cursor.isNull(_cursorIndexOfSubTitle) ? null : _cursor.getString(_cursorIndexOfSubTitle);
                        String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = Integer.valueOf(_cursor.getInt(_cursorIndexOfRating));
                        }
                        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                            _tmpVideoUrl = null;
                        } else {
                            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfAdCategoryCode)) {
                            _tmpAdCategoryCode = null;
                        } else {
                            _tmpAdCategoryCode = _cursor.getString(_cursorIndexOfAdCategoryCode);
                        }
                        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                            _tmpPreviewUrl = null;
                        } else {
                            _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                        }
                        int _tmpDayDiff = _cursor.getInt(_cursorIndexOfDayDiff);
                        if (_cursor.isNull(_cursorIndexOfMskDateTimeStart)) {
                            _tmpMskDateTimeStart = null;
                        } else {
                            _tmpMskDateTimeStart = _cursor.getString(_cursorIndexOfMskDateTimeStart);
                        }
                        // An entity is added only after all sixteen values of its row are read; if
                        // a read throws partway, the exception skips the return and the partly
                        // filled list is dropped.
                        _result.add(new EpgEntity(_tmpId, _tmpChannelId, _tmpEpgId, _tmpTimeStart, _tmpTimeStop, _tmpDate, _tmpDateTitle, _tmpTitle, _tmpSubTitle, _tmpDescription, _tmpRating, _tmpVideoUrl, _tmpAdCategoryCode, _tmpPreviewUrl, _tmpDayDiff, _tmpMskDateTimeStart));
                    }
                    // Every arm returns from inside its case, so no case falls through and the
                    // switch needs no code after it.
                    return _result;
                } finally {
                    // Same close as in the other arms; without it the cursor would stay open after
                    // the list is returned.
                    _cursor.close();
                }
            }
        }
    }

    // Releases the prepared statement once this callable is collected.
    @Override
    public final void finalize() {
        // All four kinds release the same field, so the switch only mirrors the one in call(); the
        // garbage collector decides when, or whether, this runs, so the statement can stay held
        // for a while after the last call.
        switch (this.kind) {
            case 0:
                // Release gives the statement back to Room for reuse, which is why call() leaves
                // it alone and only this method, running once the object is unreachable, lets it
                // go.
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
