/*
 * Implements ConfigDao on top of a RoomDatabase. insert hands each ConfigData to an insertion
 * adapter that binds 23 placeholders in a fixed column order, and whole-row reads undo that
 * mapping in __entityCursorConverter_ConfigData. Each query method acquires a pooled statement and
 * wraps a Callable that opens a cursor, maps it and closes it. It passes that Callable to RxRoom,
 * the invalidation tracker's LiveData or CoroutinesRoom; all but the two Single methods rerun it
 * whenever the config table is invalidated. The one piece of lazily filled shared state is the
 * Converters instance, reached through __converters().
 */
package alnera.ru.data.local;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import alnera.ru.domain.Converters;
import alnera.ru.domain.models.config.AdsBeatData;
import alnera.ru.domain.models.config.AdsBeatGlobalData;
import alnera.ru.domain.models.config.AdsBravivioPatternData;
import alnera.ru.domain.models.config.AdsChannelData;
import alnera.ru.domain.models.config.AdsChannelsDefaultsData;
import alnera.ru.domain.models.config.AdsGlobalData;
import alnera.ru.domain.models.config.AutoPause;
import alnera.ru.domain.models.config.ConfigData;
import alnera.ru.domain.models.config.DocsData;
import alnera.ru.domain.models.config.PaymentData;
import alnera.ru.domain.models.config.RegionData;
import alnera.ru.domain.models.config.RegionsData;
import alnera.ru.domain.models.config.VpaidData;

/**
 * Room DAO for the config table. The complex columns go through Converters as text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDao_Impl implements ConfigDao {
  // The database that every statement, transaction and invalidation observer in this class is tied
  // to.
  private final RoomDatabase __db;

  // Built once per DAO in the constructor; it compiles the INSERT statement below and calls bind
  // for each entity passed to insert.
  private final EntityInsertionAdapter<ConfigData> __insertionAdapterOfConfigData;
  // Filled on first use by __converters() and never reset, so every bind and every cursor read
  // after the first uses one shared instance.
  private Converters __converters;

  public ConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigData = new EntityInsertionAdapter<ConfigData>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here fixes the 1-based indexes that bind uses. Adding or moving a
        // column means changing this list, bind and the cursor mapping together.
        return "INSERT OR REPLACE INTO `config` (`hashSum`,`regions`,`adsGlobal`,`adsBeats`,`adsBeatGlobal`,`rateTimeout`,`vpaid`,`shareText`,`adsChannelsDefaults`,`adsChannels`,`adsMidrollsPattern`,`adsParamsForReplace`,`getEpgCategory`,`region`,`vitrina_request_interval`,`vitrina_cache_time`,`chromecastId`,`yandex_sdk_url`,`user_minutes`,`date_activate_v`,`date_activate_m`,`date_activate_n`,`lime_events_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigData value) {
        // A nullable string must go through bindNull, because binding a null string directly
        // throws on Android statements.
        if (value.getHashSum() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHashSum());
        }
        final String _tmp2;
        // The null check is on the converter's output rather than on the field. A field the
        // converter turns into null is therefore stored as SQL NULL.
        _tmp2 = __converters().fromRegions(value.getRegions());
        if (_tmp2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp2);
        }
        final String _tmp3;
        _tmp3 = __converters().fromAdsGlobal(value.getAdsGlobal());
        if (_tmp3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp3);
        }
        final String _tmp4;
        _tmp4 = __converters().fromAdsBeats(value.getAdsBeats());
        if (_tmp4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp4);
        }
        final String _tmp5;
        _tmp5 = __converters().fromAdsBeatGlobal(value.getAdsBeatGlobal());
        if (_tmp5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp5);
        }
        // Primitive fields are bound unconditionally with bindLong, so these columns are never
        // written as NULL by this adapter.
        stmt.bindLong(6, value.getRateTimeout());
        final String _tmp7;
        _tmp7 = __converters().fromVpaid(value.getVpaid());
        if (_tmp7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp7);
        }
        if (value.getShareText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShareText());
        }
        final String _tmp9;
        _tmp9 = __converters().fromAdsChannelsDefaults(value.getAdsChannelsDefaults());
        if (_tmp9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp9);
        }
        final String _tmp10;
        _tmp10 = __converters().fromAdsChannels(value.getAdsChannels());
        if (_tmp10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp10);
        }
        final String _tmp11;
        _tmp11 = __converters().fromAdsMidrollsPattern(value.getAdsMidrollsPattern());
        if (_tmp11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp11);
        }
        final String _tmp12;
        _tmp12 = __converters().fromParamsForReplace(value.getAdsParamsForReplace());
        if (_tmp12 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp12);
        }
        final String _tmp13;
        // The category list is stored as one text value. getEpgCategoryFlowable later hands back
        // that same text without converting it.
        _tmp13 = __converters().fromEpgCategory(value.getGetEpgCategory());
        if (_tmp13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp13);
        }
        final String _tmp14;
        _tmp14 = __converters().fromRegion(value.getRegion());
        if (_tmp14 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp14);
        }
        stmt.bindLong(15, value.getVitrinaRequestInterval());
        stmt.bindLong(16, value.getVitrinaCacheTime());
        if (value.getChromecastId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChromecastId());
        }
        if (value.getYandexSdkUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getYandexSdkUrl());
        }
        // The int minutes value is widened to long for binding. getTimeDiff reads the same column
        // back as a Long.
        stmt.bindLong(19, value.getUserMinutes());
        stmt.bindLong(20, value.getDateActivateV());
        stmt.bindLong(21, value.getDateActivateM());
        stmt.bindLong(22, value.getDateActivateN());
        // getRumEventsUrl supplies the last placeholder, lime_events_url, which is the column
        // getLiveEventsUrl reads.
        if (value.getRumEventsUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRumEventsUrl());
        }
      }
    };
  }

  // Synchronized so that query callbacks running on different threads do not race on the first
  // lookup. The result is cached so that getTypeConverter is asked only once.
  private synchronized Converters __converters() {
    if (__converters == null) {
      __converters = __db.getTypeConverter(Converters.class);
    }
    return __converters;
  }

  // Maps the cursor's current row to a ConfigData without moving the cursor. Columns are found by
  // name, so the cursor must carry all 23 columns, as SELECT * does; a missing one throws
  // IllegalArgumentException.
  private ConfigData __entityCursorConverter_ConfigData(Cursor _cursor) {
    final int _cursorIndexOfHashSum = CursorUtil.getColumnIndexOrThrow(_cursor, "hashSum");
    final int _cursorIndexOfRegions = CursorUtil.getColumnIndexOrThrow(_cursor, "regions");
    final int _cursorIndexOfAdsGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "adsGlobal");
    final int _cursorIndexOfAdsBeats = CursorUtil.getColumnIndexOrThrow(_cursor, "adsBeats");
    final int _cursorIndexOfAdsBeatGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "adsBeatGlobal");
    final int _cursorIndexOfRateTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "rateTimeout");
    final int _cursorIndexOfVpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "vpaid");
    final int _cursorIndexOfShareText = CursorUtil.getColumnIndexOrThrow(_cursor, "shareText");
    final int _cursorIndexOfAdsChannelsDefaults = CursorUtil.getColumnIndexOrThrow(_cursor, "adsChannelsDefaults");
    final int _cursorIndexOfAdsChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "adsChannels");
    final int _cursorIndexOfAdsMidrollsPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "adsMidrollsPattern");
    final int _cursorIndexOfAdsParamsForReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "adsParamsForReplace");
    final int _cursorIndexOfGetEpgCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "getEpgCategory");
    final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
    final int _cursorIndexOfVitrinaRequestInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "vitrina_request_interval");
    final int _cursorIndexOfVitrinaCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vitrina_cache_time");
    final int _cursorIndexOfChromecastId = CursorUtil.getColumnIndexOrThrow(_cursor, "chromecastId");
    final int _cursorIndexOfYandexSdkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "yandex_sdk_url");
    final int _cursorIndexOfUserMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "user_minutes");
    final int _cursorIndexOfDateActivateV = CursorUtil.getColumnIndexOrThrow(_cursor, "date_activate_v");
    final int _cursorIndexOfDateActivateM = CursorUtil.getColumnIndexOrThrow(_cursor, "date_activate_m");
    final int _cursorIndexOfDateActivateN = CursorUtil.getColumnIndexOrThrow(_cursor, "date_activate_n");
    final int _cursorIndexOfLimeEventsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lime_events_url");
    final ConfigData _entity;
    final String _tmpHashSum;
    // Plain string columns keep SQL NULL as a null field, with no conversion.
    if (_cursor.isNull(_cursorIndexOfHashSum)) {
      _tmpHashSum = null;
    } else {
      _tmpHashSum = _cursor.getString(_cursorIndexOfHashSum);
    }
    final List<RegionsData> _tmpRegions;
    final String _tmpRegionsText;
    // Each text-backed field reads its column as a string or as null and passes it to the matching
    // to-converter. For a NULL column the resulting field is whatever that converter returns for
    // null.
    if (_cursor.isNull(_cursorIndexOfRegions)) {
      _tmpRegionsText = null;
    } else {
      _tmpRegionsText = _cursor.getString(_cursorIndexOfRegions);
    }
    _tmpRegions = __converters().toRegions(_tmpRegionsText);
    final AdsGlobalData _tmpAdsGlobal;
    final String _tmpAdsGlobalText;
    if (_cursor.isNull(_cursorIndexOfAdsGlobal)) {
      _tmpAdsGlobalText = null;
    } else {
      _tmpAdsGlobalText = _cursor.getString(_cursorIndexOfAdsGlobal);
    }
    _tmpAdsGlobal = __converters().toAdsGlobal(_tmpAdsGlobalText);
    final List<AdsBeatData> _tmpAdsBeats;
    final String _tmpAdsBeatsText;
    if (_cursor.isNull(_cursorIndexOfAdsBeats)) {
      _tmpAdsBeatsText = null;
    } else {
      _tmpAdsBeatsText = _cursor.getString(_cursorIndexOfAdsBeats);
    }
    _tmpAdsBeats = __converters().toAdsBeats(_tmpAdsBeatsText);
    final AdsBeatGlobalData _tmpAdsBeatGlobal;
    final String _tmpAdsBeatGlobalText;
    if (_cursor.isNull(_cursorIndexOfAdsBeatGlobal)) {
      _tmpAdsBeatGlobalText = null;
    } else {
      _tmpAdsBeatGlobalText = _cursor.getString(_cursorIndexOfAdsBeatGlobal);
    }
    _tmpAdsBeatGlobal = __converters().toAdsBeatGlobal(_tmpAdsBeatGlobalText);
    final long _tmpRateTimeout;
    // On an Android cursor, getLong of a NULL column returns 0, so unset numeric columns read as 0
    // instead of failing.
    _tmpRateTimeout = _cursor.getLong(_cursorIndexOfRateTimeout);
    final VpaidData _tmpVpaid;
    final String _tmpVpaidText;
    if (_cursor.isNull(_cursorIndexOfVpaid)) {
      _tmpVpaidText = null;
    } else {
      _tmpVpaidText = _cursor.getString(_cursorIndexOfVpaid);
    }
    _tmpVpaid = __converters().toVpaid(_tmpVpaidText);
    final String _tmpShareText;
    if (_cursor.isNull(_cursorIndexOfShareText)) {
      _tmpShareText = null;
    } else {
      _tmpShareText = _cursor.getString(_cursorIndexOfShareText);
    }
    final AdsChannelsDefaultsData _tmpAdsChannelsDefaults;
    final String _tmpAdsChannelsDefaultsText;
    if (_cursor.isNull(_cursorIndexOfAdsChannelsDefaults)) {
      _tmpAdsChannelsDefaultsText = null;
    } else {
      _tmpAdsChannelsDefaultsText = _cursor.getString(_cursorIndexOfAdsChannelsDefaults);
    }
    _tmpAdsChannelsDefaults = __converters().toAdsChannelsDefaults(_tmpAdsChannelsDefaultsText);
    final Map<String, AdsChannelData> _tmpAdsChannels;
    final String _tmpAdsChannelsText;
    if (_cursor.isNull(_cursorIndexOfAdsChannels)) {
      _tmpAdsChannelsText = null;
    } else {
      _tmpAdsChannelsText = _cursor.getString(_cursorIndexOfAdsChannels);
    }
    _tmpAdsChannels = __converters().toAdsChannels(_tmpAdsChannelsText);
    final Map<String, AdsBravivioPatternData> _tmpAdsMidrollsPattern;
    final String _tmpAdsMidrollsPatternText;
    if (_cursor.isNull(_cursorIndexOfAdsMidrollsPattern)) {
      _tmpAdsMidrollsPatternText = null;
    } else {
      _tmpAdsMidrollsPatternText = _cursor.getString(_cursorIndexOfAdsMidrollsPattern);
    }
    _tmpAdsMidrollsPattern = __converters().toAdsMidrollsPattern(_tmpAdsMidrollsPatternText);
    final Map<String, Map<String, String>> _tmpAdsParamsForReplace;
    final String _tmpAdsParamsForReplaceText;
    if (_cursor.isNull(_cursorIndexOfAdsParamsForReplace)) {
      _tmpAdsParamsForReplaceText = null;
    } else {
      _tmpAdsParamsForReplaceText = _cursor.getString(_cursorIndexOfAdsParamsForReplace);
    }
    _tmpAdsParamsForReplace = __converters().toParamsForReplace(_tmpAdsParamsForReplaceText);
    final List<Long> _tmpGetEpgCategory;
    final String _tmpGetEpgCategoryText;
    if (_cursor.isNull(_cursorIndexOfGetEpgCategory)) {
      _tmpGetEpgCategoryText = null;
    } else {
      _tmpGetEpgCategoryText = _cursor.getString(_cursorIndexOfGetEpgCategory);
    }
    // Here the stored text becomes a List<Long>. The same column reaches getEpgCategoryFlowable
    // callers as a String.
    _tmpGetEpgCategory = __converters().toEpgCategory(_tmpGetEpgCategoryText);
    final RegionData _tmpRegion;
    final String _tmpRegionText;
    if (_cursor.isNull(_cursorIndexOfRegion)) {
      _tmpRegionText = null;
    } else {
      _tmpRegionText = _cursor.getString(_cursorIndexOfRegion);
    }
    _tmpRegion = __converters().toRegion(_tmpRegionText);
    final long _tmpVitrinaRequestInterval;
    _tmpVitrinaRequestInterval = _cursor.getLong(_cursorIndexOfVitrinaRequestInterval);
    final long _tmpVitrinaCacheTime;
    _tmpVitrinaCacheTime = _cursor.getLong(_cursorIndexOfVitrinaCacheTime);
    final String _tmpChromecastId;
    if (_cursor.isNull(_cursorIndexOfChromecastId)) {
      _tmpChromecastId = null;
    } else {
      _tmpChromecastId = _cursor.getString(_cursorIndexOfChromecastId);
    }
    final String _tmpYandexSdkUrl;
    if (_cursor.isNull(_cursorIndexOfYandexSdkUrl)) {
      _tmpYandexSdkUrl = null;
    } else {
      _tmpYandexSdkUrl = _cursor.getString(_cursorIndexOfYandexSdkUrl);
    }
    final int _tmpUserMinutes;
    // bind writes this column from an int, so rows stored by insert fit the int read here.
    _tmpUserMinutes = _cursor.getInt(_cursorIndexOfUserMinutes);
    final long _tmpDateActivateV;
    _tmpDateActivateV = _cursor.getLong(_cursorIndexOfDateActivateV);
    final long _tmpDateActivateM;
    _tmpDateActivateM = _cursor.getLong(_cursorIndexOfDateActivateM);
    final long _tmpDateActivateN;
    _tmpDateActivateN = _cursor.getLong(_cursorIndexOfDateActivateN);
    final String _tmpLimeEventsUrl;
    if (_cursor.isNull(_cursorIndexOfLimeEventsUrl)) {
      _tmpLimeEventsUrl = null;
    } else {
      _tmpLimeEventsUrl = _cursor.getString(_cursorIndexOfLimeEventsUrl);
    }
    // Constructor slots with no matching column get null, an empty list, or a freshly built
    // PaymentData, DocsData or AutoPause. Those parts of a ConfigData given to insert are not
    // restored by any read in this class.
    _entity = new ConfigData(null,_tmpHashSum,_tmpRegions,Collections.emptyList(),Collections.emptyList(),Collections.emptyList(),_tmpAdsGlobal,_tmpAdsBeats,_tmpAdsBeatGlobal,_tmpRateTimeout,_tmpVpaid,_tmpShareText,_tmpAdsChannelsDefaults,_tmpAdsChannels,_tmpAdsMidrollsPattern,_tmpAdsParamsForReplace,_tmpGetEpgCategory,_tmpRegion,Collections.emptyList(),new PaymentData(),Collections.emptyList(),_tmpVitrinaRequestInterval,_tmpVitrinaCacheTime,_tmpChromecastId,_tmpYandexSdkUrl,_tmpUserMinutes,_tmpDateActivateV,_tmpDateActivateM,_tmpDateActivateN,null,Collections.emptyList(),new DocsData(),_tmpLimeEventsUrl,new AutoPause());
    return _entity;
  }

  // Names Converters as the only type converter class that this DAO needs from its database.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(Converters.class);
  }

  @Override
  public void insert(final ConfigData config) {
    // insert blocks on the calling thread. This check rejects a call made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfigData.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<ConfigData>> getConfigList() {
    final String _sql = "SELECT * FROM config";
    // The 0 means the SQL has no bind arguments. The statement is taken from Room's pool once per
    // call and reused by every rerun of the Callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction. The Callable runs on subscription and again
    // after each invalidation of config, for example after insert.
    return RxRoom.createFlowable(__db, false, new String[]{"config"}, new Callable<List<ConfigData>>() {
      @Override
      public List<ConfigData> call() throws Exception {
        // false tells DBUtil not to copy the cursor into memory first, and null means no
        // cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is pre-sized from the row count. An empty table yields an empty list, which
          // is still emitted.
          final List<ConfigData> _result = new ArrayList<ConfigData>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop maps each row exactly once.
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ConfigData(_cursor));
          }
          return _result;
        } finally {
          // Closing in finally keeps a converter exception thrown during the loop from leaking the
          // cursor.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the statement to the pool only when the Callable, and with it every possible
        // rerun, is no longer reachable. Releasing it earlier would leave later reruns without a
        // statement.
        _statement.release();
      }
    });
  }

  @Override
  public Single<ConfigData> getConfig() {
    final String _sql = "SELECT * FROM config LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the Callable once per subscription and does not track later changes to
    // config.
    return RxRoom.createSingle(new Callable<ConfigData>() {
      @Override
      public ConfigData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ConfigData _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ConfigData(_cursor);
          } else {
            _result = null;
          }
          if(_result == null) {
            // An empty table ends the Single with EmptyResultSetException, because an RxJava
            // Single cannot carry a null value.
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
  public Flowable<ConfigData> getConfigFlowable() {
    final String _sql = "SELECT * FROM config LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Uses the same query as getConfig, but keeps observing the table instead of reading once.
    return RxRoom.createFlowable(__db, false, new String[]{"config"}, new Callable<ConfigData>() {
      @Override
      public ConfigData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ConfigData _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ConfigData(_cursor);
          } else {
            // On an empty table the result is null. RxRoom runs the Callable through a Maybe, so
            // null gives no emission rather than an error, and subscribers receive nothing until a
            // row exists.
            _result = null;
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
  public Flowable<AdsChannelsDefaultsData> getDefaultChannelsPattern() {
    final String _sql = "SELECT adsChannelsDefaults FROM config LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"config"}, new Callable<AdsChannelsDefaultsData>() {
      @Override
      public AdsChannelsDefaultsData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AdsChannelsDefaultsData _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            // Column 0 is the only selected column. A NULL column, a null converter result and an
            // empty table all end as null, which emits nothing, as in getConfigFlowable.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __converters().toAdsChannelsDefaults(_tmp);
          } else {
            _result = null;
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
  public Flowable<List<String>> getEpgCategoryFlowable() {
    final String _sql = "SELECT getEpgCategory FROM config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"config"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Builds one String per row from the raw text written by fromEpgCategory. No converter
          // runs here, unlike the whole-row read.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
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
  public Single<List<Integer>> getUserMinutes() {
    final String _sql = "SELECT user_minutes FROM config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs once per subscription. An empty table succeeds with an empty list, whereas getConfig
    // fails in that case.
    return RxRoom.createSingle(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // A NULL column is kept as a null element, so the list length always equals the row
            // count.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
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
  public Flowable<List<Integer>> getUserMinutesFlowable() {
    final String _sql = "SELECT user_minutes FROM config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same mapping as getUserMinutes, rerun after each invalidation of config.
    return RxRoom.createFlowable(__db, false, new String[]{"config"}, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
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
  public Flowable<Long> getNskActivate() {
    final String _sql = "SELECT date_activate_n FROM config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // With no LIMIT only the first row is read. An empty table or a NULL value gives null, which
    // produces no emission.
    return RxRoom.createFlowable(__db, false, new String[]{"config"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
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
  public Flowable<Long> getMediascopeActivate() {
    final String _sql = "SELECT date_activate_m FROM config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same single-value pattern as the date_activate_n query, applied to date_activate_m.
    return RxRoom.createFlowable(__db, false, new String[]{"config"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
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
  public Flowable<Long> getVitrinaActivate() {
    final String _sql = "SELECT date_activate_v FROM config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same single-value pattern as the date_activate_n query, applied to date_activate_v.
    return RxRoom.createFlowable(__db, false, new String[]{"config"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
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
  public Flowable<Long> getVitrinaIntervalRequestInterval() {
    final String _sql = "SELECT vitrina_request_interval FROM config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads the request interval column with the same first-row, null-means-no-emission rule.
    return RxRoom.createFlowable(__db, false, new String[]{"config"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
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
  public Flowable<Long> getVitrinaCacheTime() {
    final String _sql = "SELECT vitrina_cache_time FROM config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads the cache time column with the same first-row, null-means-no-emission rule.
    return RxRoom.createFlowable(__db, false, new String[]{"config"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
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
  public LiveData<String> getYandexSdkUrl() {
    final String _sql = "SELECT yandex_sdk_url FROM config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns the Callable on invalidation only while it has active observers. A null
    // result is posted as a value, so observers do see null for an empty table, unlike the
    // Flowable queries.
    return __db.getInvalidationTracker().createLiveData(new String[]{"config"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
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
  public Flow<Long> getTimeDiff() {
    final String _sql = "SELECT user_minutes FROM config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow emits on collection and after each invalidation of config. Unlike the Rx wrappers
    // it emits null, which matches the nullable type declared in ConfigDao.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"config"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // Reads user_minutes, which bind wrote from an int, as a long.
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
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
  public Flow<String> getLiveEventsUrl() {
    final String _sql = "SELECT lime_events_url FROM config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads only the first row's lime_events_url. An empty table or a NULL column gives null, and
    // the Flow emits that null.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"config"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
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
}
