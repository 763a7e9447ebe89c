/*
 * Provides the concrete Room setup behind AdsDatabase. One TABLES list of table definitions drives
 * table creation, dropping, clearing, the invalidation tracker's table names and the schema check
 * on open, so a table listed there reaches all five at once. createOpenHelper wraps these steps in
 * a RoomOpenHelper delegate for schema version 1, keyed by IDENTITY_HASH, and hands it to the
 * configured SQLite helper factory. Each DAO accessor builds its Impl on first use while holding
 * the database's lock and returns that same object afterwards. The nested Table class renders the
 * CREATE statement and also parses the same column strings back into the TableInfo compared with
 * the file.
 */
package ru.alnera.ads.api.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.alnera.ads.api.data.database.dao.AdsBannersDao;
import ru.alnera.ads.api.data.database.dao.AdsBannersDao_Impl;
import ru.alnera.ads.api.data.database.dao.AdsBodyPrimitivesDao;
import ru.alnera.ads.api.data.database.dao.AdsBodyPrimitivesDao_Impl;
import ru.alnera.ads.api.data.database.dao.AdsBravivioDao;
import ru.alnera.ads.api.data.database.dao.AdsBravivioDao_Impl;
import ru.alnera.ads.api.data.database.dao.AdsChannelsDao;
import ru.alnera.ads.api.data.database.dao.AdsChannelsDao_Impl;
import ru.alnera.ads.api.data.database.dao.AdsChannelsDefaultsDao;
import ru.alnera.ads.api.data.database.dao.AdsChannelsDefaultsDao_Impl;
import ru.alnera.ads.api.data.database.dao.AdsDao;
import ru.alnera.ads.api.data.database.dao.AdsDao_Impl;
import ru.alnera.ads.api.data.database.dao.AdsGlobalDao;
import ru.alnera.ads.api.data.database.dao.AdsGlobalDao_Impl;
import ru.alnera.ads.api.data.database.dao.CacheMarkedBlockDao;
import ru.alnera.ads.api.data.database.dao.CacheMarkedBlockDao_Impl;
import ru.alnera.ads.api.data.database.dao.SocDemDao;
import ru.alnera.ads.api.data.database.dao.SocDemDao_Impl;

/**
 * Each DAO is created lazily, at most once per database instance, and is shared by all threads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdsDatabase_Impl extends AdsDatabase {
  // This hash is stored into room_master_table when the tables are created. It is also passed to
  // RoomOpenHelper as both the identity and the legacy hash, and the value found in an existing
  // database file is checked against it on open.
  private static final String IDENTITY_HASH = "4f3c1b7e9a2d6058c1e7b93a0d5f2c84";

  /**
   * One entry per table: the table name, its primary key columns and its column definitions in
   * entity order. The CREATE statements and the schema validation are both built from it.
   */
  private static final Table[] TABLES = {
      new Table("ads_channels", "key", "`key` TEXT NOT NULL", "`allow_first_start` INTEGER NOT NULL", "`ads_count` INTEGER NOT NULL", "`allow_not_target_ads` INTEGER NOT NULL", "`show_button_and_text` INTEGER NOT NULL", "`show_interstitial_target` INTEGER NOT NULL", "`ads_lg_type` INTEGER NOT NULL", "`ads_amount_pre` INTEGER NOT NULL", "`adsSequencePre` TEXT NOT NULL", "`ads_wait_type` INTEGER NOT NULL", "`exit_fs_enabled` INTEGER NOT NULL", "`pause_roll_enabled` INTEGER NOT NULL", "`post_roll_enabled` INTEGER NOT NULL", "`ads_sdk_list` TEXT NOT NULL DEFAULT ''", "`is_send_to_monitoring` INTEGER NOT NULL DEFAULT false", "`video_ad_timeout_mill` INTEGER NOT NULL DEFAULT 30000"),
      new Table("ads_channels_defaults", "id", "`id` INTEGER NOT NULL", "`allow_first_start` INTEGER NOT NULL", "`ads_count` INTEGER NOT NULL", "`allow_not_target_ads` INTEGER NOT NULL", "`type_finish` INTEGER NOT NULL", "`type_start` INTEGER NOT NULL", "`beat_before_start` INTEGER NOT NULL", "`confirm_go_to_site` INTEGER NOT NULL", "`return_to_channel_if_noads` INTEGER NOT NULL", "`show_button_and_text` INTEGER NOT NULL", "`show_interstitial_target` INTEGER NOT NULL", "`ads_lg_type` INTEGER NOT NULL", "`ads_amount_pre` INTEGER NOT NULL", "`ads_sequence_pre` TEXT NOT NULL", "`request_vitrina_pre` TEXT NOT NULL", "`request_vitrina_mid` TEXT NOT NULL", "`ads_wait_type` INTEGER NOT NULL", "`exit_fs_enabled` INTEGER NOT NULL", "`pause_roll_enabled` INTEGER NOT NULL", "`post_roll_enabled` INTEGER NOT NULL", "`mid_to_end_scte` INTEGER NOT NULL", "`ads_sdk_list` TEXT NOT NULL DEFAULT ''", "`is_send_to_monitoring` INTEGER NOT NULL DEFAULT false", "`video_ad_timeout_mill` INTEGER NOT NULL DEFAULT 30000"),
      new Table("ads_global", "epg_timer", "`epg_timer` INTEGER NOT NULL", "`preroll_counter_timer` INTEGER NOT NULL DEFAULT 0"),
      new Table("ads_body_primitives", "id", "`id` INTEGER NOT NULL", "`yandex_sdk_url` TEXT", "`interval_request_v` INTEGER NOT NULL", "`cache_ttl_v` INTEGER NOT NULL", "`applovin_sdk_key` TEXT"),
      new Table("ads_banners", "id", "`id` INTEGER NOT NULL", "`url` TEXT", "`is_onl` INTEGER NOT NULL", "`is_arh` INTEGER NOT NULL", "`type_sdk` TEXT", "`type_identity` TEXT", "`type_block` INTEGER NOT NULL", "`type_device` INTEGER NOT NULL", "`orientation` INTEGER NOT NULL", "`width_percent` REAL NOT NULL", "`max_width_percent` REAL NOT NULL", "`code` TEXT", "`enable_cache` INTEGER NOT NULL", "`window` INTEGER NOT NULL", "`sort` INTEGER NOT NULL"),
      new Table("ads_entity", "id", "`id` INTEGER NOT NULL", "`url` TEXT", "`federal` INTEGER NOT NULL", "`regional` INTEGER NOT NULL", "`is_onl` INTEGER NOT NULL", "`is_arh` INTEGER NOT NULL", "`type_sdk` TEXT", "`type_identity` TEXT", "`type_block` INTEGER NOT NULL", "`type_device` INTEGER NOT NULL", "`orientation` INTEGER NOT NULL", "`code` TEXT", "`enable_cache` INTEGER NOT NULL", "`window` INTEGER NOT NULL", "`sort` INTEGER NOT NULL", "`is_lime_type` INTEGER NOT NULL", "`pack_id` TEXT", "`button_text` TEXT", "`is_send_to_monitoring` INTEGER NOT NULL", "`volume_level` INTEGER NOT NULL", "`slot_type` TEXT"),
      new Table("ads_target", "ads_id,channel_id", "`ads_id` INTEGER NOT NULL", "`channel_id` INTEGER NOT NULL"),
      new Table("ads_midrolls_pattern", "key", "`key` TEXT NOT NULL", "`type_finish` INTEGER NOT NULL", "`type_start` INTEGER NOT NULL", "`beat_before_start` INTEGER NOT NULL", "`confirm_go_to_site` INTEGER NOT NULL", "`return_to_channel_if_noads` INTEGER NOT NULL", "`ads_lg_type` INTEGER NOT NULL", "`mid_to_end_scte` INTEGER NOT NULL", "`delay` TEXT", "`ads_after_vitrina` INTEGER NOT NULL"),
      new Table("ads_bravivio_channels", "value", "`value` INTEGER NOT NULL"),
      new Table("soc_dem", "channel_id", "`channel_id` INTEGER NOT NULL", "`mh_vtr_id` TEXT NOT NULL", "`recheck_on_channel_change` INTEGER NOT NULL", "`expiry_date` INTEGER NOT NULL"),
      new Table("socio_demographics", "channel_id,key", "`channel_id` INTEGER NOT NULL", "`key` TEXT NOT NULL", "`value` TEXT NOT NULL"),
      new Table("cache_marked_block", "id", "`id` TEXT NOT NULL", "`updated_at` INTEGER NOT NULL")
  };

  // The DAO fields are volatile so the unlocked null check in each getter sees a fully built DAO.
  private volatile AdsChannelsDao _adsChannelsDao;

  private volatile AdsChannelsDefaultsDao _adsChannelsDefaultsDao;

  private volatile AdsGlobalDao _adsGlobalDao;

  private volatile AdsBodyPrimitivesDao _adsBodyPrimitivesDao;

  private volatile AdsBannersDao _adsBannersDao;

  private volatile AdsDao _adsDao;

  private volatile AdsBravivioDao _adsBravivioDao;

  private volatile SocDemDao _socDemDao;

  private volatile CacheMarkedBlockDao _cacheMarkedBlockDao;

  // Builds the SQLite helper for this database. The RoomOpenHelper delegate below handles create,
  // drop, open, migrate and validate, and the configuration's factory turns it into the helper
  // Room uses.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version, the same as the version in AdsDatabase's
    // @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Tables are created in TABLES order. No table declares a foreign key, so that order
        // carries no dependency.
        for (Table table : TABLES) {
          db.execSQL(table.createSql());
        }
        // The master table and its hash row come after every ads table exists. INSERT OR REPLACE
        // keeps one row under its fixed id even if this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (Table table : TABLES) {
          // IF EXISTS lets a partly created database be dropped without error; only tables named
          // in TABLES are removed.
          db.execSQL("DROP TABLE IF EXISTS `" + table.name + "`");
        }
        // The callback list is read once into a local; null means none were registered. Each
        // callback hears of the destructive migration only after all tables are gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Creation is forwarded to each registered RoomDatabase callback; a null list means there
        // are none.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is recorded and the invalidation tracker set up on it before any
        // callback's onOpen runs, so a callback already sees a working database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work is done after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Tables are compared in TABLES order, and the first mismatch ends the check, so the
        // message names only that table.
        for (Table table : TABLES) {
          // The expected shape is parsed from the same column strings createSql used, so creation
          // and validation read one source.
          final TableInfo _info = table.expectedInfo();
          // TableInfo.read describes the table as the database file actually holds it.
          final TableInfo _existing = TableInfo.read(db, table.name);
          // Any difference in columns, foreign keys or indices fails the check. The failure text
          // shows the expected and the found shape.
          if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, table.name + "(" + table.name + ").\n"
                + " Expected:\n" + _info + "\n"
                + " Found:\n" + _existing);
          }
        }
        // Reached only when every table in TABLES matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // Only the name and the callback are set; the file name is taken from the configuration as
    // given.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration, either the builder's default or one it was given, makes
    // the actual helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views here, so both maps stay empty and only the names
    // in TABLES are tracked for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names are copied in TABLES order; e.g. index 0 holds "ads_channels" and the last holds
    // "cache_marked_block".
    final String[] _tableNames = new String[TABLES.length];
    for (int i = 0; i < TABLES.length; i++) {
      _tableNames[i] = TABLES[i].name;
    }
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, _tableNames);
  }

  @Override
  public void clearAllTables() {
    // Clearing does disk work, so the base class rejects a call on the main thread unless the
    // builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction: either every table is emptied, or a failure makes
      // endTransaction roll every delete back.
      super.beginTransaction();
      for (Table table : TABLES) {
        // DELETE removes only rows; the table definitions and the master table stay in place.
        _db.execSQL("DELETE FROM `" + table.name + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a FULL checkpoint writes committed WAL content into the main
      // database file. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection. It shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // For each DAO interface this lists the type converters its Impl needs, so Room can match them
    // against those supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AdsChannelsDao.class, AdsChannelsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsChannelsDefaultsDao.class, AdsChannelsDefaultsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsGlobalDao.class, AdsGlobalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsBodyPrimitivesDao.class, AdsBodyPrimitivesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsBannersDao.class, AdsBannersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsDao.class, AdsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsBravivioDao.class, AdsBravivioDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SocDemDao.class, SocDemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheMarkedBlockDao.class, CacheMarkedBlockDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // A fresh empty list: this database declares no automatic migrations.
    return new ArrayList<Migration>();
  }

  @Override
  public AdsChannelsDao adsChannelsDao() {
    if (_adsChannelsDao != null) {
      return _adsChannelsDao;
    } else {
      // The lock is the database object itself, shared by all nine accessors. The second null
      // check stops a thread that waited on the lock from building a second Impl.
      synchronized(this) {
        if(_adsChannelsDao == null) {
          _adsChannelsDao = new AdsChannelsDao_Impl(this);
        }
        return _adsChannelsDao;
      }
    }
  }

  // Built once, as in adsChannelsDao(), with AdsChannelsDefaultsDao_Impl.
  @Override
  public AdsChannelsDefaultsDao adsChannelsDefaultsDao() {
    if (_adsChannelsDefaultsDao != null) {
      return _adsChannelsDefaultsDao;
    } else {
      synchronized(this) {
        if(_adsChannelsDefaultsDao == null) {
          _adsChannelsDefaultsDao = new AdsChannelsDefaultsDao_Impl(this);
        }
        return _adsChannelsDefaultsDao;
      }
    }
  }

  // Built once, as in adsChannelsDao(), with AdsGlobalDao_Impl.
  @Override
  public AdsGlobalDao adsGlobalDao() {
    if (_adsGlobalDao != null) {
      return _adsGlobalDao;
    } else {
      synchronized(this) {
        if(_adsGlobalDao == null) {
          _adsGlobalDao = new AdsGlobalDao_Impl(this);
        }
        return _adsGlobalDao;
      }
    }
  }

  // Built once, as in adsChannelsDao(), with AdsBodyPrimitivesDao_Impl.
  @Override
  public AdsBodyPrimitivesDao adsBodyPrimitivesDao() {
    if (_adsBodyPrimitivesDao != null) {
      return _adsBodyPrimitivesDao;
    } else {
      synchronized(this) {
        if(_adsBodyPrimitivesDao == null) {
          _adsBodyPrimitivesDao = new AdsBodyPrimitivesDao_Impl(this);
        }
        return _adsBodyPrimitivesDao;
      }
    }
  }

  // Built once, as in adsChannelsDao(), with AdsBannersDao_Impl.
  @Override
  public AdsBannersDao adsBannersDao() {
    if (_adsBannersDao != null) {
      return _adsBannersDao;
    } else {
      synchronized(this) {
        if(_adsBannersDao == null) {
          _adsBannersDao = new AdsBannersDao_Impl(this);
        }
        return _adsBannersDao;
      }
    }
  }

  // Built once, as in adsChannelsDao(), with AdsDao_Impl.
  @Override
  public AdsDao adsDao() {
    if (_adsDao != null) {
      return _adsDao;
    } else {
      synchronized(this) {
        if(_adsDao == null) {
          _adsDao = new AdsDao_Impl(this);
        }
        return _adsDao;
      }
    }
  }

  // Built once, as in adsChannelsDao(), with AdsBravivioDao_Impl.
  @Override
  public AdsBravivioDao adsBravivioDao() {
    if (_adsBravivioDao != null) {
      return _adsBravivioDao;
    } else {
      synchronized(this) {
        if(_adsBravivioDao == null) {
          _adsBravivioDao = new AdsBravivioDao_Impl(this);
        }
        return _adsBravivioDao;
      }
    }
  }

  // Built once, as in adsChannelsDao(), with SocDemDao_Impl.
  @Override
  public SocDemDao socDemDao() {
    if (_socDemDao != null) {
      return _socDemDao;
    } else {
      synchronized(this) {
        if(_socDemDao == null) {
          _socDemDao = new SocDemDao_Impl(this);
        }
        return _socDemDao;
      }
    }
  }

  // Built once, as in adsChannelsDao(), with CacheMarkedBlockDao_Impl.
  @Override
  public CacheMarkedBlockDao cacheMarkedBlockDao() {
    if (_cacheMarkedBlockDao != null) {
      return _cacheMarkedBlockDao;
    } else {
      synchronized(this) {
        if(_cacheMarkedBlockDao == null) {
          _cacheMarkedBlockDao = new CacheMarkedBlockDao_Impl(this);
        }
        return _cacheMarkedBlockDao;
      }
    }
  }

  /** A table as its entity declares it. */
  private static final class Table {
    /**
     * The name is used verbatim in CREATE, DROP, DELETE, schema validation and the invalidation
     * tracker.
     */
    final String name;
    /**
     * The key is split on commas, in key order: "ads_id,channel_id" gives [ads_id, channel_id].
     * Spaces are not trimmed, so the string must contain none.
     */
    private final String[] primaryKey;
    /**
     * Each entry is a full column definition: its backticked name, then its type and constraints.
     */
    final String[] columns;

    Table(String name, String primaryKey, String... columns) {
      this.name = name;
      this.primaryKey = primaryKey.split(",");
      this.columns = columns;
    }

    /**
     * For ads_global this yields CREATE TABLE IF NOT EXISTS `ads_global` (`epg_timer` INTEGER NOT
     * NULL, `preroll_counter_timer` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`epg_timer`)).
     */
    String createSql() {
      final StringBuilder _sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(name).append("` (");
      for (int i = 0; i < columns.length; i++) {
        // Every column, the last one included, is followed by ", ", which the PRIMARY KEY clause
        // then completes.
        _sql.append(columns[i]).append(", ");
      }
      _sql.append("PRIMARY KEY(");
      for (int i = 0; i < primaryKey.length; i++) {
        // Separators go only between key columns, giving PRIMARY KEY(`ads_id`, `channel_id`) for
        // ads_target.
        if (i > 0) {
          _sql.append(", ");
        }
        _sql.append('`').append(primaryKey[i]).append('`');
      }
      // Closes both the key clause and the column list.
      return _sql.append("))").toString();
    }

    TableInfo expectedInfo() {
      final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length);
      for (String definition : columns) {
        // The name lies between the first two backticks, e.g. video_ad_timeout_mill.
        final String _name = definition.substring(1, definition.indexOf('`', 1));
        // _name.length() + 3 skips the two backticks and the space. The first word after them is
        // the type, e.g. INTEGER for "`video_ad_timeout_mill` INTEGER NOT NULL DEFAULT 30000" and
        // TEXT for "`url` TEXT".
        final String _type = definition.substring(_name.length() + 3).split(" ")[0];
        // True for "`epg_timer` INTEGER NOT NULL", false for "`url` TEXT".
        final boolean _notNull = definition.contains("NOT NULL");
        // 0 marks a column outside the key. Key columns get 1-based positions in key order, e.g.
        // ads_id is 1 and channel_id is 2 in ads_target.
        int _primaryKeyPosition = 0;
        for (int i = 0; i < primaryKey.length; i++) {
          if (primaryKey[i].equals(_name)) {
            _primaryKeyPosition = i + 1;
          }
        }
        // 9 is the length of " DEFAULT ", so the default is the rest of the string: 30000 for
        // video_ad_timeout_mill and false for is_send_to_monitoring. A definition without DEFAULT
        // gives null.
        final int _default = definition.indexOf(" DEFAULT ");
        final String _defaultValue = _default < 0 ? null : definition.substring(_default + 9);
        // CREATED_FROM_ENTITY marks this column as the expected side of the comparison.
        _columns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, TableInfo.CREATED_FROM_ENTITY));
      }
      // No foreign keys or indices are expected, so the file's table must have none for validation
      // to pass.
      return new TableInfo(name, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    }
  }
}
