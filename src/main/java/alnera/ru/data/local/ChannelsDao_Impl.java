/*
 * Maps ChannelData objects to and from rows of the channels table through Room and answers the
 * channel queries. These return all channels with favourites columns, favourites only, one channel
 * by id, and channels by category type, optionally narrowed to a list of ids. Every read binds its
 * arguments into a pooled RoomSQLiteQuery, runs it through a callable and turns each cursor row
 * into a ChannelData with one shared row converter. Flowable reads run that callable again
 * whenever a table they name changes, while Single reads run once per subscription. The categories
 * list passes through the database's Converters on both write and read.
 */
package alnera.ru.data.local;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import alnera.ru.domain.Converters;
import alnera.ru.domain.ProfileType;
import alnera.ru.domain.models.playlist.ChannelData;
import alnera.ru.domain.models.playlist.StreamData;

/**
 * Room DAO for the channels table. A channel's categories are stored as comma-separated ids.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelsDao_Impl implements ChannelsDao {
  private final RoomDatabase __db;

  // This adapter writes a whole ChannelData as one row, including favSort, fav and the four stream
  // fields. saveChannel and saveChannels both use it.
  private final EntityInsertionAdapter<ChannelData> __insertionAdapterOfChannelData;
  // This field is filled lazily by __converters() on first use; the bind and read paths reach it
  // only through that method.
  private Converters __converters;

  public ChannelsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE removes any row that conflicts on a unique key and inserts the new one.
    // Saving an existing channel therefore overwrites every column, including favSort and fav.
    this.__insertionAdapterOfChannelData = new EntityInsertionAdapter<ChannelData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `channels` (`id`,`ruName`,`address`,`sortIndex`,`access`,`number`,`image`,`isForeign`,`regionCode`,`sort`,`drmStatus`,`isFederal`,`useForeignPlayer`,`owner`,`categories`,`vitrinaEventsUrl`,`hasEpg`,`streamTimeZone`,`withUrlSound`,`foreignPlayerKey`,`foreignPlayer`,`isVitrina`,`favSort`,`fav`,`isUseWebViewPlayer`,`externalPlayerCode`,`drm`,`keyServer`,`common`,`sound`,`cdn`,`archive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The placeholder indexes follow the column list in createQuery one for one. Adding or
      // moving a column means changing both places, or values land in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRuName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRuName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        // Primitive int fields are bound directly and have no null case.
        stmt.bindLong(4, value.getSortIndex());
        if (value.getAccess() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccess());
        }
        // The number field is a nullable Integer and is stored as NULL when absent, unlike
        // sortIndex and sort.
        if (value.getNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getNumber());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        // Booleans are stored as 1 or 0. The row converter reads any nonzero value back as true.
        final int _tmp8;
        _tmp8 = value.isForeign() ? 1 : 0;
        stmt.bindLong(8, _tmp8);
        stmt.bindLong(9, value.getRegionCode());
        stmt.bindLong(10, value.getSort());
        stmt.bindLong(11, value.getDrmStatus());
        final int _tmp12;
        _tmp12 = value.isFederal() ? 1 : 0;
        stmt.bindLong(12, _tmp12);
        final int _tmp13;
        _tmp13 = value.getUseForeignPlayer() ? 1 : 0;
        stmt.bindLong(13, _tmp13);
        if (value.getOwner() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOwner());
        }
        final String _tmp15;
        // The category list becomes one text value through the converter before binding, and a
        // null result is stored as SQL NULL. The category LIKE queries below match against this
        // stored text.
        _tmp15 = __converters().fromCategory(value.getCategories());
        if (_tmp15 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp15);
        }
        if (value.getVitrinaEventsUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVitrinaEventsUrl());
        }
        final int _tmp17;
        _tmp17 = value.getHasEpg() ? 1 : 0;
        stmt.bindLong(17, _tmp17);
        stmt.bindLong(18, value.getStreamTimeZone());
        final int _tmp19;
        _tmp19 = value.getWithUrlSound() ? 1 : 0;
        stmt.bindLong(19, _tmp19);
        if (value.getForeignPlayerKey() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getForeignPlayerKey());
        }
        if (value.getForeignPlayer() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getForeignPlayer());
        }
        final int _tmp22;
        _tmp22 = value.isVitrina() ? 1 : 0;
        stmt.bindLong(22, _tmp22);
        stmt.bindLong(23, value.getFavSort());
        final int _tmp24;
        _tmp24 = value.getFav() ? 1 : 0;
        stmt.bindLong(24, _tmp24);
        final int _tmp25;
        _tmp25 = value.isUseWebViewPlayer() ? 1 : 0;
        stmt.bindLong(25, _tmp25);
        if (value.getExternalPlayerCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getExternalPlayerCode());
        }
        final int _tmp27;
        _tmp27 = value.getDrm() ? 1 : 0;
        stmt.bindLong(27, _tmp27);
        if (value.getKeyServer() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getKeyServer());
        }
        // The nested StreamData is flattened into the columns common, sound, cdn and archive.
        // getStream() is dereferenced for each of them, so a channel being saved must carry a
        // stream object.
        if (value.getStream().getCommon() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getStream().getCommon());
        }
        if (value.getStream().getSound() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getStream().getSound());
        }
        if (value.getStream().getCdn() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getStream().getCdn());
        }
        if (value.getStream().getArchive() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getStream().getArchive());
        }
      }
    };
  }

  // The method is synchronized so that concurrent first calls fetch the converter from the
  // database only once. Later calls return the cached instance.
  private synchronized Converters __converters() {
    if (__converters == null) {
      __converters = __db.getTypeConverter(Converters.class);
    }
    return __converters;
  }

  // Builds one ChannelData from the cursor's current row, so the caller must already have moved
  // the cursor onto a row. Columns are found by name, so this works for SELECT * and for joins
  // that add columns. It throws when any named column is missing from the result. The index
  // lookups are repeated for every row.
  private ChannelData __entityCursorConverter_ChannelData(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfRuName = CursorUtil.getColumnIndexOrThrow(_cursor, "ruName");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
    final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
    final int _cursorIndexOfIsForeign = CursorUtil.getColumnIndexOrThrow(_cursor, "isForeign");
    final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "regionCode");
    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
    final int _cursorIndexOfDrmStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "drmStatus");
    final int _cursorIndexOfIsFederal = CursorUtil.getColumnIndexOrThrow(_cursor, "isFederal");
    final int _cursorIndexOfUseForeignPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "useForeignPlayer");
    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
    final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
    final int _cursorIndexOfVitrinaEventsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vitrinaEventsUrl");
    final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEpg");
    final int _cursorIndexOfStreamTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "streamTimeZone");
    final int _cursorIndexOfWithUrlSound = CursorUtil.getColumnIndexOrThrow(_cursor, "withUrlSound");
    final int _cursorIndexOfForeignPlayerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "foreignPlayerKey");
    final int _cursorIndexOfForeignPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "foreignPlayer");
    final int _cursorIndexOfIsVitrina = CursorUtil.getColumnIndexOrThrow(_cursor, "isVitrina");
    final int _cursorIndexOfFavSort = CursorUtil.getColumnIndexOrThrow(_cursor, "favSort");
    final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
    final int _cursorIndexOfIsUseWebViewPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseWebViewPlayer");
    final int _cursorIndexOfExternalPlayerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "externalPlayerCode");
    final int _cursorIndexOfDrm = CursorUtil.getColumnIndexOrThrow(_cursor, "drm");
    final int _cursorIndexOfKeyServer = CursorUtil.getColumnIndexOrThrow(_cursor, "keyServer");
    final int _cursorIndexOfCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "common");
    final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
    final int _cursorIndexOfCdn = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn");
    final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
    final ChannelData _entity;
    final String _tmpId;
    // Text columns are checked with isNull first so that SQL NULL becomes Java null.
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getString(_cursorIndexOfId);
    }
    final String _tmpRuName;
    if (_cursor.isNull(_cursorIndexOfRuName)) {
      _tmpRuName = null;
    } else {
      _tmpRuName = _cursor.getString(_cursorIndexOfRuName);
    }
    final String _tmpAddress;
    if (_cursor.isNull(_cursorIndexOfAddress)) {
      _tmpAddress = null;
    } else {
      _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
    }
    final int _tmpSortIndex;
    _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
    final String _tmpAccess;
    if (_cursor.isNull(_cursorIndexOfAccess)) {
      _tmpAccess = null;
    } else {
      _tmpAccess = _cursor.getString(_cursorIndexOfAccess);
    }
    final Integer _tmpNumber;
    if (_cursor.isNull(_cursorIndexOfNumber)) {
      _tmpNumber = null;
    } else {
      _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
    }
    final String _tmpImage;
    if (_cursor.isNull(_cursorIndexOfImage)) {
      _tmpImage = null;
    } else {
      _tmpImage = _cursor.getString(_cursorIndexOfImage);
    }
    final boolean _tmpIsForeign;
    _tmpIsForeign = _cursor.getInt(_cursorIndexOfIsForeign) != 0;
    final int _tmpRegionCode;
    _tmpRegionCode = _cursor.getInt(_cursorIndexOfRegionCode);
    final int _tmpSort;
    _tmpSort = _cursor.getInt(_cursorIndexOfSort);
    final int _tmpDrmStatus;
    _tmpDrmStatus = _cursor.getInt(_cursorIndexOfDrmStatus);
    final boolean _tmpIsFederal;
    _tmpIsFederal = _cursor.getInt(_cursorIndexOfIsFederal) != 0;
    final boolean _tmpUseForeignPlayer;
    _tmpUseForeignPlayer = _cursor.getInt(_cursorIndexOfUseForeignPlayer) != 0;
    final String _tmpOwner;
    if (_cursor.isNull(_cursorIndexOfOwner)) {
      _tmpOwner = null;
    } else {
      _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
    }
    // The stored text is read first, then the converter turns it back into a list. The converter
    // receives null when the column is NULL.
    final List<Integer> _tmpCategories;
    final String _tmpCategoriesText;
    if (_cursor.isNull(_cursorIndexOfCategories)) {
      _tmpCategoriesText = null;
    } else {
      _tmpCategoriesText = _cursor.getString(_cursorIndexOfCategories);
    }
    _tmpCategories = __converters().toCategory(_tmpCategoriesText);
    final String _tmpVitrinaEventsUrl;
    if (_cursor.isNull(_cursorIndexOfVitrinaEventsUrl)) {
      _tmpVitrinaEventsUrl = null;
    } else {
      _tmpVitrinaEventsUrl = _cursor.getString(_cursorIndexOfVitrinaEventsUrl);
    }
    final boolean _tmpHasEpg;
    _tmpHasEpg = _cursor.getInt(_cursorIndexOfHasEpg) != 0;
    final int _tmpStreamTimeZone;
    _tmpStreamTimeZone = _cursor.getInt(_cursorIndexOfStreamTimeZone);
    final boolean _tmpWithUrlSound;
    _tmpWithUrlSound = _cursor.getInt(_cursorIndexOfWithUrlSound) != 0;
    final String _tmpForeignPlayerKey;
    if (_cursor.isNull(_cursorIndexOfForeignPlayerKey)) {
      _tmpForeignPlayerKey = null;
    } else {
      _tmpForeignPlayerKey = _cursor.getString(_cursorIndexOfForeignPlayerKey);
    }
    final String _tmpForeignPlayer;
    if (_cursor.isNull(_cursorIndexOfForeignPlayer)) {
      _tmpForeignPlayer = null;
    } else {
      _tmpForeignPlayer = _cursor.getString(_cursorIndexOfForeignPlayer);
    }
    final boolean _tmpIsVitrina;
    _tmpIsVitrina = _cursor.getInt(_cursorIndexOfIsVitrina) != 0;
    final int _tmpFavSort;
    // In getChannels and getFavouriteChannels, a column named favSort and a column named fav come
    // from channels.* and again from the computed aliases. The lookups above resolve these names
    // from that result.
    _tmpFavSort = _cursor.getInt(_cursorIndexOfFavSort);
    final boolean _tmpFav;
    _tmpFav = _cursor.getInt(_cursorIndexOfFav) != 0;
    final boolean _tmpIsUseWebViewPlayer;
    _tmpIsUseWebViewPlayer = _cursor.getInt(_cursorIndexOfIsUseWebViewPlayer) != 0;
    final String _tmpExternalPlayerCode;
    if (_cursor.isNull(_cursorIndexOfExternalPlayerCode)) {
      _tmpExternalPlayerCode = null;
    } else {
      _tmpExternalPlayerCode = _cursor.getString(_cursorIndexOfExternalPlayerCode);
    }
    final boolean _tmpDrm;
    _tmpDrm = _cursor.getInt(_cursorIndexOfDrm) != 0;
    final String _tmpKeyServer;
    if (_cursor.isNull(_cursorIndexOfKeyServer)) {
      _tmpKeyServer = null;
    } else {
      _tmpKeyServer = _cursor.getString(_cursorIndexOfKeyServer);
    }
    final String _tmpCommon;
    if (_cursor.isNull(_cursorIndexOfCommon)) {
      _tmpCommon = null;
    } else {
      _tmpCommon = _cursor.getString(_cursorIndexOfCommon);
    }
    final String _tmpSound;
    if (_cursor.isNull(_cursorIndexOfSound)) {
      _tmpSound = null;
    } else {
      _tmpSound = _cursor.getString(_cursorIndexOfSound);
    }
    final String _tmpCdn;
    if (_cursor.isNull(_cursorIndexOfCdn)) {
      _tmpCdn = null;
    } else {
      _tmpCdn = _cursor.getString(_cursorIndexOfCdn);
    }
    final String _tmpArchive;
    if (_cursor.isNull(_cursorIndexOfArchive)) {
      _tmpArchive = null;
    } else {
      _tmpArchive = _cursor.getString(_cursorIndexOfArchive);
    }
    // The constructor order differs from the column order. The StreamData built from the four
    // stream columns goes between isVitrina and favSort, and this argument list must match
    // ChannelData's constructor parameters.
    _entity = new ChannelData(_tmpId,_tmpRuName,_tmpAddress,_tmpSortIndex,_tmpAccess,_tmpNumber,_tmpImage,_tmpIsForeign,_tmpRegionCode,_tmpSort,_tmpDrmStatus,_tmpIsFederal,_tmpUseForeignPlayer,_tmpOwner,_tmpCategories,_tmpVitrinaEventsUrl,_tmpHasEpg,_tmpStreamTimeZone,_tmpWithUrlSound,_tmpForeignPlayerKey,_tmpForeignPlayer,_tmpIsVitrina,new StreamData(_tmpCommon, _tmpSound, _tmpCdn, _tmpArchive),_tmpFavSort,_tmpFav,_tmpIsUseWebViewPlayer,_tmpExternalPlayerCode,_tmpDrm,_tmpKeyServer);
    return _entity;
  }

  // Declares that this class needs Converters registered on the database; __converters() fetches
  // it from there.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(Converters.class);
  }

  @Override
  public Flowable<List<ChannelData>> getChannels() {
    // The LEFT JOIN keeps every channel. A channel with no favourites row gets 0 for favSort
    // through COALESCE and 0 for fav through IS NOT NULL. A channel whose favourites row has
    // favSort 3 gets 3 and 1.
    final String _sql = "SELECT channels.*, COALESCE(favourites.favSort, 0) AS favSort, favourites.channelId IS NOT NULL AS fav FROM channels LEFT JOIN favourites ON favourites.channelId = channels.id ORDER BY sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tables named here decide when the query runs again. A write to channels or to favourites
    // runs the callable again and emits a fresh list. The false argument means the query runs
    // outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"channels", "favourites"}, new Callable<List<ChannelData>>() {
      @Override
      public List<ChannelData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized from the row count. An empty table emits an empty list, not an
          // error.
          final List<ChannelData> _result = new ArrayList<ChannelData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ChannelData(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is garbage collected, since each
      // rerun reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ChannelData>> getChannelsSingle() {
    // Here favSort and fav come from the columns stored on the channel row, not from favourites.
    // The query runs once per subscription and is not watched.
    final String _sql = "SELECT * FROM channels ORDER BY sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ChannelData>>() {
      @Override
      public List<ChannelData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChannelData> _result = new ArrayList<ChannelData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ChannelData(_cursor));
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
  public Flowable<List<ChannelData>> getFavouriteChannels() {
    // The inner JOIN keeps only channels that have a favourites row, and drops favourites rows
    // that point to a missing channel. Sorting by favourites.favSort makes the list follow
    // favourites order.
    final String _sql = "SELECT channels.*, favourites.favSort AS favSort, 1 AS fav FROM channels JOIN favourites ON favourites.channelId = channels.id ORDER BY favourites.favSort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"channels", "favourites"}, new Callable<List<ChannelData>>() {
      @Override
      public List<ChannelData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChannelData> _result = new ArrayList<ChannelData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ChannelData(_cursor));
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
  public Single<ChannelData> getChannelById(final String id) {
    final String _sql = "SELECT * FROM channels WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    return RxRoom.createSingle(new Callable<ChannelData>() {
      @Override
      public ChannelData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ChannelData _result;
          // Only the first matching row is read.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ChannelData(_cursor);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an id with no row ends the Single with
          // EmptyResultSetException, which names the SQL.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Single<List<ChannelData>> isChannelExist(final String channelId) {
    // The check returns a list: it is empty when the id is absent. Unlike getChannelById, a
    // missing id is not an error, and callers test for emptiness.
    final String _sql = "SELECT * FROM channels WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex++;
    return RxRoom.createSingle(new Callable<List<ChannelData>>() {
      @Override
      public List<ChannelData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChannelData> _result = new ArrayList<ChannelData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ChannelData(_cursor));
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
  public Flowable<List<ChannelData>> isChannelExistFlowable(final String channelId) {
    final String _sql = "SELECT * FROM channels WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex++;
    // This query watches only channels, so any write to that table emits again, even one that
    // touches other ids.
    return RxRoom.createFlowable(__db, false, new String[]{"channels"}, new Callable<List<ChannelData>>() {
      @Override
      public List<ChannelData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChannelData> _result = new ArrayList<ChannelData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ChannelData(_cursor));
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
  public Flowable<List<ChannelData>> getChannelsByCategoryType(final String categoryType) {
    // The stored categories text is wrapped in commas and matched against ",id,", so only whole
    // ids match. Example: "3,12" becomes ",3,12,". Category 12 gives "%,12,%" and matches, while
    // category 1 gives "%,1,%" and does not. A NULL categories value makes the concatenation NULL,
    // so that channel never matches. EXISTS lists a channel once, even when several of its
    // categories have the type.
    final String _sql = "SELECT * FROM channels WHERE EXISTS (SELECT 1 FROM categories WHERE categories.type = ? AND (',' || channels.categories || ',') LIKE ('%,' || categories.id || ',%')) ORDER BY sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryType);
    }
    _argIndex++;
    // This query watches channels and categories, but not favourites.
    return RxRoom.createFlowable(__db, false, new String[]{"channels", "categories"}, new Callable<List<ChannelData>>() {
      @Override
      public List<ChannelData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChannelData> _result = new ArrayList<ChannelData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ChannelData(_cursor));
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
  public Flowable<List<ChannelData>> getChannelsByCategoryTypeAndIds(final List<String> ids, final String categoryType) {
    // The IN list is built at call time with one placeholder per id, so the SQL text depends on
    // the list size. With 3 ids the text reads IN (?,?,?), and the statement takes 4 arguments:
    // the ids at 1 to 3 and categoryType at 4.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM channels WHERE id IN (");
    // An empty ids list yields IN (), which SQLite treats as false, so only empty lists are
    // emitted.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND EXISTS (SELECT 1 FROM categories WHERE categories.type = ? AND (',' || channels.categories || ',') LIKE ('%,' || categories.id || ',%')) ORDER BY sort");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSize);
    int _argIndex = 1;
    // The ids are bound in list order and ahead of categoryType, matching the order of the
    // placeholders.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // After the loop, _argIndex equals ids.size() + 1, which is the position of the categoryType
    // placeholder.
    if (categoryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryType);
    }
    _argIndex++;
    return RxRoom.createFlowable(__db, false, new String[]{"channels", "categories"}, new Callable<List<ChannelData>>() {
      @Override
      public List<ChannelData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChannelData> _result = new ArrayList<ChannelData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ChannelData(_cursor));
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
  public Flowable<List<ChannelData>> getChannelsInPlayer(final boolean showFavourites, final ProfileType profileType, final List<Integer> favouritesID) {
    // Forwards to the body on the ChannelsDao interface, which chooses the category type and which
    // of the two category queries to run.
    return ChannelsDao.DefaultImpls.getChannelsInPlayer(this, showFavourites, profileType, favouritesID);
  }

  @Override
  public Completable saveChannel(final ChannelData channel) {
    // The insert runs only on subscription, and it runs again on each new subscription. The
    // transaction makes the one insert commit or roll back as a unit.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChannelData.insert(channel);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void saveChannels(final List<? extends ChannelData> channels) {
    // Unlike saveChannel, this runs immediately on the calling thread. The assertion rejects a
    // call made from inside a suspending transaction. The transaction makes the whole list
    // all-or-nothing. When two entries conflict on a key, the later one replaces the earlier.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelData.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
