/*
 * Implements PacksDao over a RoomDatabase. Reads wrap a RoomSQLiteQuery in an RxRoom Flowable that
 * reruns the query whenever its observed table is invalidated, and map rows through by-name cursor
 * converters. Writes run synchronously on the caller's thread, each in its own transaction:
 * insertion adapters bind every String field as text or NULL, and pooled statements do the
 * deletes. replace wraps the interface's default body in an outer transaction, so the clears and
 * inserts it calls commit or roll back together. Packs read back carry an empty channel list;
 * their channels come only from the channels query.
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import alnera.ru.domain.models.config.PackData;
import alnera.ru.domain.models.config.PacksChannelData;

/**
 * Room DAO for the packs and packs_channels tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PacksDao_Impl implements PacksDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PackData> __insertionAdapterOfPackData;

  private final EntityInsertionAdapter<PacksChannelData> __insertionAdapterOfPacksChannelData;

  private final SharedSQLiteStatement __preparedStmtOfClearPacks;

  private final SharedSQLiteStatement __preparedStmtOfClearChannels;


  public PacksDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackData = new EntityInsertionAdapter<PackData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `packs` (`packId`,`identifier`,`nameRu`,`nameEn`,`price`,`durationRu`,`durationEn`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackData value) {
        // Each nullable String is bound as NULL or as text, in the column order of the INSERT
        // above.
        if (value.getPackId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackId());
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdentifier());
        }
        if (value.getNameRu() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameRu());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameEn());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrice());
        }
        if (value.getDurationRu() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDurationRu());
        }
        if (value.getDurationEn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDurationEn());
        }
      }
    };
    // INSERT OR REPLACE means a row clashing with an existing key is overwritten instead of
    // failing the batch.
    this.__insertionAdapterOfPacksChannelData = new EntityInsertionAdapter<PacksChannelData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `packs_channels` (`packId`,`address`,`channelId`,`image`,`nameEn`,`nameRu`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PacksChannelData value) {
        if (value.getPackId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        // channelId is stored as text in this table, unlike the integer channelId of favourites.
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameEn());
        }
        if (value.getNameRu() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNameRu());
        }
      }
    };
    // Full-table deletes have no parameters, so one pooled statement per table is reused on every
    // call.
    this.__preparedStmtOfClearPacks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM packs";
        return _query;
      }
    };
    this.__preparedStmtOfClearChannels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM packs_channels";
        return _query;
      }
    };
  }

  // Columns are found by name and NULLs are kept as null Strings; a missing column throws.
  private PackData __entityCursorConverter_PackData(Cursor _cursor) {
    final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "packId");
    final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
    final int _cursorIndexOfNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRu");
    final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
    final int _cursorIndexOfDurationRu = CursorUtil.getColumnIndexOrThrow(_cursor, "durationRu");
    final int _cursorIndexOfDurationEn = CursorUtil.getColumnIndexOrThrow(_cursor, "durationEn");
    final PackData _entity;
    final String _tmpPackId;
    if (_cursor.isNull(_cursorIndexOfPackId)) {
      _tmpPackId = null;
    } else {
      _tmpPackId = _cursor.getString(_cursorIndexOfPackId);
    }
    final String _tmpIdentifier;
    if (_cursor.isNull(_cursorIndexOfIdentifier)) {
      _tmpIdentifier = null;
    } else {
      _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
    }
    final String _tmpNameRu;
    if (_cursor.isNull(_cursorIndexOfNameRu)) {
      _tmpNameRu = null;
    } else {
      _tmpNameRu = _cursor.getString(_cursorIndexOfNameRu);
    }
    final String _tmpNameEn;
    if (_cursor.isNull(_cursorIndexOfNameEn)) {
      _tmpNameEn = null;
    } else {
      _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
    }
    final String _tmpPrice;
    if (_cursor.isNull(_cursorIndexOfPrice)) {
      _tmpPrice = null;
    } else {
      _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
    }
    final String _tmpDurationRu;
    if (_cursor.isNull(_cursorIndexOfDurationRu)) {
      _tmpDurationRu = null;
    } else {
      _tmpDurationRu = _cursor.getString(_cursorIndexOfDurationRu);
    }
    final String _tmpDurationEn;
    if (_cursor.isNull(_cursorIndexOfDurationEn)) {
      _tmpDurationEn = null;
    } else {
      _tmpDurationEn = _cursor.getString(_cursorIndexOfDurationEn);
    }
    // The channels argument is always an empty list, because the packs table holds no channel
    // data; channels are read separately through getChannelsByPackDataId.
    _entity = new PackData(_tmpPackId,_tmpIdentifier,_tmpNameRu,_tmpNameEn,_tmpPrice,_tmpDurationRu,_tmpDurationEn,Collections.emptyList());
    return _entity;
  }

  private PacksChannelData __entityCursorConverter_PacksChannelData(Cursor _cursor) {
    final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "packId");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
    final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
    final int _cursorIndexOfNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRu");
    final PacksChannelData _entity;
    final String _tmpPackId;
    if (_cursor.isNull(_cursorIndexOfPackId)) {
      _tmpPackId = null;
    } else {
      _tmpPackId = _cursor.getString(_cursorIndexOfPackId);
    }
    final String _tmpAddress;
    if (_cursor.isNull(_cursorIndexOfAddress)) {
      _tmpAddress = null;
    } else {
      _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
    }
    final String _tmpChannelId;
    if (_cursor.isNull(_cursorIndexOfChannelId)) {
      _tmpChannelId = null;
    } else {
      _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
    }
    final String _tmpImage;
    if (_cursor.isNull(_cursorIndexOfImage)) {
      _tmpImage = null;
    } else {
      _tmpImage = _cursor.getString(_cursorIndexOfImage);
    }
    final String _tmpNameEn;
    if (_cursor.isNull(_cursorIndexOfNameEn)) {
      _tmpNameEn = null;
    } else {
      _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
    }
    final String _tmpNameRu;
    if (_cursor.isNull(_cursorIndexOfNameRu)) {
      _tmpNameRu = null;
    } else {
      _tmpNameRu = _cursor.getString(_cursorIndexOfNameRu);
    }
    // Arguments follow the constructor order packId, address, channelId, image, nameEn, nameRu,
    // which differs from the nameRu-first order used for PackData.
    _entity = new PacksChannelData(_tmpPackId,_tmpAddress,_tmpChannelId,_tmpImage,_tmpNameEn,_tmpNameRu);
    return _entity;
  }

  // No type converters: every column is read and written as text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flowable<List<PacksChannelData>> getChannelsByPackDataId(final String id) {
    final String _sql = "SELECT * FROM packs_channels WHERE packId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since packId = NULL is never true in SQL, that case emits an empty
    // list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    // Room reruns the query and emits a new list each time packs_channels is invalidated by a
    // write, such as replace or insertChannels; changes to packs alone do not trigger it.
    return RxRoom.createFlowable(__db, false, new String[]{"packs_channels"}, new Callable<List<PacksChannelData>>() {
      @Override
      public List<PacksChannelData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized from the cursor's row count; rows come in no defined order since the query
          // has no ORDER BY.
          final List<PacksChannelData> _result = new ArrayList<PacksChannelData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PacksChannelData(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the shared query to Room's pool once the callable is garbage collected; until
        // then every re-emission reuses it with the same bound id.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<PackData>> getPacksData() {
    final String _sql = "SELECT * FROM packs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only packs, so channel changes do not re-emit; each emission holds every pack, in
    // no defined order.
    return RxRoom.createFlowable(__db, false, new String[]{"packs"}, new Callable<List<PackData>>() {
      @Override
      public List<PackData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PackData> _result = new ArrayList<PackData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PackData(_cursor));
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
  public void insertPacks(final List<PackData> packs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the packs one by one with the same statement inside this transaction, so a failure
      // part way rolls back the earlier rows; an empty list inserts nothing.
      __insertionAdapterOfPackData.insert(packs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChannels(final List<PacksChannelData> channels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern for channels; any channel whose packId is not yet set, as replace sets it, is
      // stored with a NULL packId.
      __insertionAdapterOfPacksChannelData.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearPacks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPacks.acquire();
    __db.beginTransaction();
    try {
      // Deletes every pack row; inside replace this transaction nests in the outer one rather than
      // committing on its own.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPacks.release(_stmt);
    }
  }

  @Override
  public void clearChannels() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearChannels.acquire();
    __db.beginTransaction();
    try {
      // Deletes every channel row of every pack, not just one pack's channels.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to the pool only after endTransaction, even if the delete throws.
      __preparedStmtOfClearChannels.release(_stmt);
    }
  }

  @Override
  public void replace(final List<PackData> packs) {
    // Outer transaction: the nested begin and end calls made by clearPacks, clearChannels and the
    // two inserts join it, so other connections do not see the tables empty between the clear and
    // the inserts, and any failure restores the old rows.
    __db.beginTransaction();
    try {
      // Runs the replace body declared on PacksDao with this object as receiver, so its calls go
      // through the transactional methods above.
      PacksDao.DefaultImpls.replace(this, packs);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached; otherwise every nested step is
      // rolled back.
      __db.endTransaction();
    }
  }
}
