/*
 * Implements AdsDao on the given RoomDatabase with seven filtered reads, a batch insert, a delete
 * of every row, and a replace that combines the two. Each read is a Flowable that runs its SELECT,
 * maps every row through one shared cursor converter and emits the whole list. It runs again
 * whenever anything in the ads table changes. Writes bind all seventeen columns through one
 * insertion adapter, with channels turned into text by the database's Converters instance, which
 * is fetched lazily and cached. replace wraps clear and insert in one outer transaction, so they
 * commit or roll back together.
 */
package alnera.ru.data.local;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import alnera.ru.domain.Converters;
import alnera.ru.domain.models.config.AdsData;

/**
 * Room DAO for the ads table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdsDao_Impl implements AdsDao {
  private final RoomDatabase __db;

  // Shared by insert, and so by replace. It runs INSERT OR REPLACE, so an incoming row that
  // clashes with a stored key overwrites it.
  private final EntityInsertionAdapter<AdsData> __insertionAdapterOfAdsData;
  // Prepared once; clear borrows it and hands it back after each use.
  private final SharedSQLiteStatement __preparedStmtOfClear;
  // Null until first needed; only __converters reads or sets it.
  private Converters __converters;

  public AdsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsData = new EntityInsertionAdapter<AdsData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ads` (`id`,`url`,`isOnl`,`isArh`,`typeSdk`,`typeIdentity`,`typeBlock`,`typeDevice`,`orientation`,`widthPercent`,`maxWidthPercent`,`code`,`enableCache`,`window`,`sort`,`channels`,`typeAds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdsData value) {
        // Placeholders follow the column order of createQuery, from id at 1 to typeAds at 17.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        // isOnl and isArh are ints in the model and are stored unchanged as integers.
        stmt.bindLong(3, value.isOnl());
        stmt.bindLong(4, value.isArh());
        if (value.getTypeSdk() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTypeSdk());
        }
        if (value.getTypeIdentity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTypeIdentity());
        }
        stmt.bindLong(7, value.getTypeBlock());
        stmt.bindLong(8, value.getTypeDevice());
        stmt.bindLong(9, value.getOrientation());
        // The width fields are doubles and are bound as REAL.
        stmt.bindDouble(10, value.getWidthPercent());
        stmt.bindDouble(11, value.getMaxWidthPercent());
        if (value.getCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCode());
        }
        final int _tmp13;
        // enableCache is stored as 1 or 0.
        _tmp13 = value.getEnableCache() ? 1 : 0;
        stmt.bindLong(13, _tmp13);
        stmt.bindLong(14, value.getWindow());
        stmt.bindLong(15, value.getSort());
        final String _tmp16;
        // Converters.fromCategory turns the channel list into one text value; a null result is
        // stored as NULL.
        _tmp16 = __converters().fromCategory(value.getChannels());
        if (_tmp16 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp16);
        }
        if (value.getTypeAds() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTypeAds());
        }
      }
    };
    // With no WHERE clause, this removes every row whatever its typeAds.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ads";
        return _query;
      }
    };
  }

  // synchronized, so concurrent binds and reads fetch and store the instance only once.
  // getTypeConverter returns the Converters instance held by the database configuration.
  private synchronized Converters __converters() {
    if (__converters == null) {
      __converters = __db.getTypeConverter(Converters.class);
    }
    return __converters;
  }

  private AdsData __entityCursorConverter_AdsData(Cursor _cursor) {
    // Indices are looked up by name each time a row is converted, so the column order of SELECT *
    // does not matter.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
    final int _cursorIndexOfIsOnl = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnl");
    final int _cursorIndexOfIsArh = CursorUtil.getColumnIndexOrThrow(_cursor, "isArh");
    final int _cursorIndexOfTypeSdk = CursorUtil.getColumnIndexOrThrow(_cursor, "typeSdk");
    final int _cursorIndexOfTypeIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "typeIdentity");
    final int _cursorIndexOfTypeBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "typeBlock");
    final int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "typeDevice");
    final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
    final int _cursorIndexOfWidthPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "widthPercent");
    final int _cursorIndexOfMaxWidthPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "maxWidthPercent");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
    final int _cursorIndexOfEnableCache = CursorUtil.getColumnIndexOrThrow(_cursor, "enableCache");
    final int _cursorIndexOfWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "window");
    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
    final int _cursorIndexOfChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "channels");
    final int _cursorIndexOfTypeAds = CursorUtil.getColumnIndexOrThrow(_cursor, "typeAds");
    final AdsData _entity;
    final String _tmpId;
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getString(_cursorIndexOfId);
    }
    final String _tmpUrl;
    if (_cursor.isNull(_cursorIndexOfUrl)) {
      _tmpUrl = null;
    } else {
      _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
    }
    final int _tmpIsOnl;
    _tmpIsOnl = _cursor.getInt(_cursorIndexOfIsOnl);
    final int _tmpIsArh;
    _tmpIsArh = _cursor.getInt(_cursorIndexOfIsArh);
    final String _tmpTypeSdk;
    if (_cursor.isNull(_cursorIndexOfTypeSdk)) {
      _tmpTypeSdk = null;
    } else {
      _tmpTypeSdk = _cursor.getString(_cursorIndexOfTypeSdk);
    }
    final String _tmpTypeIdentity;
    if (_cursor.isNull(_cursorIndexOfTypeIdentity)) {
      _tmpTypeIdentity = null;
    } else {
      _tmpTypeIdentity = _cursor.getString(_cursorIndexOfTypeIdentity);
    }
    final int _tmpTypeBlock;
    _tmpTypeBlock = _cursor.getInt(_cursorIndexOfTypeBlock);
    final int _tmpTypeDevice;
    _tmpTypeDevice = _cursor.getInt(_cursorIndexOfTypeDevice);
    final int _tmpOrientation;
    _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
    final double _tmpWidthPercent;
    _tmpWidthPercent = _cursor.getDouble(_cursorIndexOfWidthPercent);
    final double _tmpMaxWidthPercent;
    _tmpMaxWidthPercent = _cursor.getDouble(_cursorIndexOfMaxWidthPercent);
    final String _tmpCode;
    if (_cursor.isNull(_cursorIndexOfCode)) {
      _tmpCode = null;
    } else {
      _tmpCode = _cursor.getString(_cursorIndexOfCode);
    }
    final boolean _tmpEnableCache;
    // Any non-zero value reads as true.
    _tmpEnableCache = _cursor.getInt(_cursorIndexOfEnableCache) != 0;
    final int _tmpWindow;
    _tmpWindow = _cursor.getInt(_cursorIndexOfWindow);
    final int _tmpSort;
    _tmpSort = _cursor.getInt(_cursorIndexOfSort);
    final List<Integer> _tmpChannels;
    final String _tmpChannelsText;
    if (_cursor.isNull(_cursorIndexOfChannels)) {
      _tmpChannelsText = null;
    } else {
      _tmpChannelsText = _cursor.getString(_cursorIndexOfChannels);
    }
    // The text is passed on even when it is NULL; toCategory alone decides which list a missing
    // value becomes.
    _tmpChannels = __converters().toCategory(_tmpChannelsText);
    final String _tmpTypeAds;
    if (_cursor.isNull(_cursorIndexOfTypeAds)) {
      _tmpTypeAds = null;
    } else {
      _tmpTypeAds = _cursor.getString(_cursorIndexOfTypeAds);
    }
    _entity = new AdsData(_tmpId,_tmpUrl,_tmpIsOnl,_tmpIsArh,_tmpTypeSdk,_tmpTypeIdentity,_tmpTypeBlock,_tmpTypeDevice,_tmpOrientation,_tmpWidthPercent,_tmpMaxWidthPercent,_tmpCode,_tmpEnableCache,_tmpWindow,_tmpSort,_tmpChannels,_tmpTypeAds);
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // Listing Converters here lets the database check, when it is built, that an instance of it
    // was supplied.
    return Arrays.asList(Converters.class);
  }

  @Override
  public Flowable<List<AdsData>> getAllDefaultAds() {
    final String _sql = "SELECT * FROM ads WHERE typeAds = 'default'";
    // Taken from Room's statement pool with zero arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to ads re-runs this query and emits the list again, possibly unchanged, even a
    // write that touches only banners.
    return RxRoom.createFlowable(__db, false, new String[]{"ads"}, new Callable<List<AdsData>>() {
      @Override
      public List<AdsData> call() throws Exception {
        // false means the cursor is returned as it is, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count. With no matching rows an empty list is emitted, never null.
          final List<AdsData> _result = new ArrayList<AdsData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_AdsData(_cursor));
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a row fails to convert.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement goes back to the pool only once the callable is garbage-collected, since
        // the Flowable reuses it on each re-query.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<AdsData>> getAllWithTarget() {
    // Covers both targeted types at once. With no ORDER BY, the two kinds may come back mixed in
    // any order.
    final String _sql = "SELECT * FROM ads WHERE typeAds IN ('default_target', 'bravivio_target')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"ads"}, new Callable<List<AdsData>>() {
      @Override
      public List<AdsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AdsData> _result = new ArrayList<AdsData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_AdsData(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<AdsData>> getAllMidrolls() {
    // Matches typeAds exactly, so 'bravivio_target' rows are left out.
    final String _sql = "SELECT * FROM ads WHERE typeAds = 'bravivio'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"ads"}, new Callable<List<AdsData>>() {
      @Override
      public List<AdsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AdsData> _result = new ArrayList<AdsData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_AdsData(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<AdsData>> getBanners() {
    final String _sql = "SELECT * FROM ads WHERE typeAds = 'banner'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"ads"}, new Callable<List<AdsData>>() {
      @Override
      public List<AdsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AdsData> _result = new ArrayList<AdsData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_AdsData(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<AdsData>> getAllTargetPrerolls() {
    // These rows are also part of what getAllWithTarget returns.
    final String _sql = "SELECT * FROM ads WHERE typeAds = 'default_target'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"ads"}, new Callable<List<AdsData>>() {
      @Override
      public List<AdsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AdsData> _result = new ArrayList<AdsData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_AdsData(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<AdsData>> getTargetMidrolls() {
    // These rows are also part of what getAllWithTarget returns.
    final String _sql = "SELECT * FROM ads WHERE typeAds = 'bravivio_target'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"ads"}, new Callable<List<AdsData>>() {
      @Override
      public List<AdsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AdsData> _result = new ArrayList<AdsData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_AdsData(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<AdsData>> getHbbTeletarget() {
    // Filters on typeSdk rather than typeAds, so a row can also appear in another list. For
    // example, a 'banner' row whose typeSdk is 'teletarget' comes from both getBanners and this
    // query.
    final String _sql = "SELECT * FROM ads WHERE typeSdk = 'teletarget'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"ads"}, new Callable<List<AdsData>>() {
      @Override
      public List<AdsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AdsData> _result = new ArrayList<AdsData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_AdsData(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final List<AdsData> ads) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception on any row leaves none of
      // them stored; an empty list writes nothing.
      __insertionAdapterOfAdsData.insert(ads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the statement goes
    // back even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void replace(final List<AdsData> ads) {
    // The nested transactions opened by clear and insert join this one. They commit together, and
    // an exception in insert also undoes the delete.
    __db.beginTransaction();
    try {
      // Runs the body written in the AdsDao interface, which calls this object's clear and then
      // its insert.
      AdsDao.DefaultImpls.replace(this, ads);
      __db.setTransactionSuccessful();
    } finally {
      // Observers of ads refresh only once this outer transaction ends, so they never see the
      // empty table between the delete and the insert.
      __db.endTransaction();
    }
  }
}
