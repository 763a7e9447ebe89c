/*
 * Implements AppDatabase. It builds the open helper that creates, drops and checks the tables, the
 * invalidation tracker behind every Flowable query, and the lazily created DAOs. On open, Room
 * compares the hash in room_master_table with the one given here. After creating or migrating the
 * tables, it validates every one of them. onOpen then sets up the tracker before user callbacks
 * run. clearAllTables empties every table in one transaction and then compacts the file. The
 * converter map and the auto-migration list tell Room what the builder must supply and which
 * version steps it can run itself.
 */
package alnera.ru.data.local;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The tables are those of RoomMigration.TABLES: the CREATE statements and the schema the open
 * checks against are both built from that one description.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile, so a DAO published under the lock by one thread is seen fully built by threads that
  // read the field without locking; the same holds for each field below.
  private volatile ConfigDao _configDao;

  private volatile PlaylistDao _playlistDao;

  private volatile ChannelsDao _channelsDao;

  private volatile CategoriesDao _categoriesDao;

  private volatile FavouritesDao _favouritesDao;

  private volatile AdsDao _adsDao;

  private volatile AdsBeatDao _adsBeatDao;

  private volatile AdsBeatGlobalDao _adsBeatGlobalDao;

  private volatile AdsTeletargetDao _adsTeletargetDao;

  private volatile BravivioChannelsDao _bravivioChannelsDao;

  private volatile PacksDao _packsDao;

  private volatile PaymentDao _paymentDao;

  private volatile AutoPauseDao _autoPauseDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // Must equal the declared version 22; Room runs migrations when the stored version is lower.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(22) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each map entry becomes one CREATE TABLE IF NOT EXISTS with its definitions joined by ",
        // ". For example, key t with `a` INTEGER NOT NULL and PRIMARY KEY(`a`) gives CREATE TABLE
        // IF NOT EXISTS `t` (`a` INTEGER NOT NULL, PRIMARY KEY(`a`)).
        for (Map.Entry<String, List<String>> _table : RoomMigration.TABLES.entrySet()) {
          db.execSQL("CREATE TABLE IF NOT EXISTS `" + _table.getKey() + "` (" + String.join(", ", _table.getValue()) + ")");
        }
        // The master table's row stores the identity hash that the open later compares with the
        // one passed to the helper; a different stored hash makes the open fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '342285c50109c9c16e741de14d48bb78')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only tables named in TABLES are dropped; afterwards each registered callback is told of
        // the destructive migration.
        for (String _table : RoomMigration.TABLES.keySet()) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback
        // can already query and observe tables.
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
        // Runs before any migration step, so FTS sync triggers, if the file has any, do not fire
        // during it.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Stops at the first table whose stored form differs. The message names it and shows both
        // forms, and Room then refuses the database.
        for (Map.Entry<String, List<String>> _table : RoomMigration.TABLES.entrySet()) {
          final TableInfo _info = expectedTableInfo(_table.getKey(), _table.getValue());
          final TableInfo _existing = TableInfo.read(db, _table.getKey());
          // The expected info has no foreign keys or indices, so a stored table with either does
          // not match.
          if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, _table.getKey() + "(" + _table.getKey() + ").\n"
                + " Expected:\n" + _info + "\n"
                + " Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "342285c50109c9c16e741de14d48bb78", "342285c50109c9c16e741de14d48bb78");
    // The file name comes from the configuration; a null name opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The schema a table must have, read from its definitions: each column's type, NOT NULL and
   * DEFAULT, and its place in the PRIMARY KEY clause (or its own PRIMARY KEY).
   */
  private static TableInfo expectedTableInfo(String tableName, List<String> definitions) {
    // Stays empty when no definition starts with PRIMARY KEY(. In that case every column's
    // position is 0 unless the column carries its own PRIMARY KEY.
    List<String> _primaryKey = Arrays.asList(new String[0]);
    for (String _definition : definitions) {
      // The loop does not stop at a match, so if several such definitions exist, the last one
      // counts.
      if (_definition.startsWith("PRIMARY KEY(")) {
        // Drops the 12 characters of PRIMARY KEY( and the closing bracket, strips backticks and
        // splits on ", ". For example, PRIMARY KEY(`id`, `typeAds`) becomes [id, typeAds].
        _primaryKey = Arrays.asList(_definition.substring(12, _definition.length() - 1).replace("`", "").split(", "));
      }
    }
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(definitions.size());
    for (String _definition : definitions) {
      // Only definitions opening with a backtick are columns; constraint lines such as PRIMARY
      // KEY(...) are skipped.
      if (!_definition.startsWith("`")) {
        continue;
      }
      final String _name = _definition.substring(1, _definition.indexOf('`', 1));
      // Skips both backticks and the following space, then takes the first word. For `sort`
      // INTEGER NOT NULL DEFAULT 0 the name has 4 letters, so substring(7) starts at INTEGER. A
      // definition with nothing after the name runs past its end.
      final String _type = _definition.substring(_name.length() + 3).split(" ")[0];
      final boolean _notNull = _definition.contains("NOT NULL");
      // A column with its own PRIMARY KEY gets position 1. Otherwise it gets its 1-based place in
      // the clause: with [id, typeAds], id is 1, typeAds is 2, and any other column is 0 because
      // indexOf gives -1.
      final int _primaryKeyPosition = _definition.contains("PRIMARY KEY") ? 1 : _primaryKey.indexOf(_name) + 1;
      final int _default = _definition.indexOf(" DEFAULT ");
      // Everything after " DEFAULT " becomes the default value, so DEFAULT must be the last
      // clause; in the sort example the value is 0.
      final String _defaultValue = _default < 0 ? null : _definition.substring(_default + 9);
      _columns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, TableInfo.CREATED_FROM_ENTITY));
    }
    return new TableInfo(tableName, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These fourteen names are listed directly rather than read from TABLES. A DAO can observe
    // only a listed table, so a newly observed table must be added here too.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "config","playlist","channels","categories","favourites","ads","ads_beat","ads_beat_global","ads_teletarget","bravivio_channels","packs","packs_channels","payment","auto_pause");
  }

  @Override
  public void clearAllTables() {
    // This is blocking work, so calling it on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // All deletes share one transaction, so a failure deletes nothing.
      for (String _table : RoomMigration.TABLES.keySet()) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, even on failure, the write-ahead log is checkpointed. VACUUM
      // then rebuilds the file unless the caller still holds an outer transaction, since VACUUM
      // cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // When the database is built, Room checks that each converter class listed for a DAO was
    // supplied; AdsDao lists Converters, and AdsBeatGlobalDao lists none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigDao.class, ConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlaylistDao.class, PlaylistDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelsDao.class, ChannelsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoriesDao.class, CategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouritesDao.class, FavouritesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsDao.class, AdsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsBeatDao.class, AdsBeatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsBeatGlobalDao.class, AdsBeatGlobalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsTeletargetDao.class, AdsTeletargetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BravivioChannelsDao.class, BravivioChannelsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PacksDao.class, PacksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentDao.class, PaymentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AutoPauseDao.class, AutoPauseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Room chains these single steps with migrations given to the builder to find a path from the
    // stored version to 22.
    return Arrays.asList(new Migration[]{new AppDatabase_AutoMigration_8_9_Impl(),
        new AppDatabase_AutoMigration_9_10_Impl(),
        new AppDatabase_AutoMigration_21_22_Impl()});
  }

  // Double-checked locking: the unlocked read serves every call after the first, and the second
  // check under the lock stops two threads from each building a DAO.
  @Override
  public ConfigDao configDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }

  @Override
  public PlaylistDao playlistDao() {
    if (_playlistDao != null) {
      return _playlistDao;
    } else {
      synchronized(this) {
        if(_playlistDao == null) {
          _playlistDao = new PlaylistDao_Impl(this);
        }
        return _playlistDao;
      }
    }
  }

  @Override
  public ChannelsDao channelsDao() {
    if (_channelsDao != null) {
      return _channelsDao;
    } else {
      synchronized(this) {
        if(_channelsDao == null) {
          _channelsDao = new ChannelsDao_Impl(this);
        }
        return _channelsDao;
      }
    }
  }

  @Override
  public CategoriesDao categoriesDao() {
    if (_categoriesDao != null) {
      return _categoriesDao;
    } else {
      synchronized(this) {
        if(_categoriesDao == null) {
          _categoriesDao = new CategoriesDao_Impl(this);
        }
        return _categoriesDao;
      }
    }
  }

  @Override
  public FavouritesDao favouritesDao() {
    if (_favouritesDao != null) {
      return _favouritesDao;
    } else {
      synchronized(this) {
        if(_favouritesDao == null) {
          _favouritesDao = new FavouritesDao_Impl(this);
        }
        return _favouritesDao;
      }
    }
  }

  @Override
  public AdsDao adsDao() {
    if (_adsDao != null) {
      return _adsDao;
    } else {
      synchronized(this) {
        if(_adsDao == null) {
          // AdsDao_Impl builds its insertion adapter and DELETE statement in its constructor, so
          // all callers share them through this one instance.
          _adsDao = new AdsDao_Impl(this);
        }
        return _adsDao;
      }
    }
  }

  @Override
  public AdsBeatDao adsBeatDao() {
    if (_adsBeatDao != null) {
      return _adsBeatDao;
    } else {
      synchronized(this) {
        if(_adsBeatDao == null) {
          _adsBeatDao = new AdsBeatDao_Impl(this);
        }
        return _adsBeatDao;
      }
    }
  }

  @Override
  public AdsBeatGlobalDao adsBeatGlobalDao() {
    if (_adsBeatGlobalDao != null) {
      return _adsBeatGlobalDao;
    } else {
      synchronized(this) {
        if(_adsBeatGlobalDao == null) {
          // One instance per database holds the single insertion adapter for ads_beat_global.
          _adsBeatGlobalDao = new AdsBeatGlobalDao_Impl(this);
        }
        return _adsBeatGlobalDao;
      }
    }
  }

  @Override
  public AdsTeletargetDao adsTeletargetDao() {
    if (_adsTeletargetDao != null) {
      return _adsTeletargetDao;
    } else {
      synchronized(this) {
        if(_adsTeletargetDao == null) {
          _adsTeletargetDao = new AdsTeletargetDao_Impl(this);
        }
        return _adsTeletargetDao;
      }
    }
  }

  @Override
  public BravivioChannelsDao bravivioChannelsDao() {
    if (_bravivioChannelsDao != null) {
      return _bravivioChannelsDao;
    } else {
      synchronized(this) {
        if(_bravivioChannelsDao == null) {
          _bravivioChannelsDao = new BravivioChannelsDao_Impl(this);
        }
        return _bravivioChannelsDao;
      }
    }
  }

  @Override
  public PacksDao packsDao() {
    if (_packsDao != null) {
      return _packsDao;
    } else {
      synchronized(this) {
        if(_packsDao == null) {
          _packsDao = new PacksDao_Impl(this);
        }
        return _packsDao;
      }
    }
  }

  @Override
  public PaymentDao paymentDao() {
    if (_paymentDao != null) {
      return _paymentDao;
    } else {
      synchronized(this) {
        if(_paymentDao == null) {
          _paymentDao = new PaymentDao_Impl(this);
        }
        return _paymentDao;
      }
    }
  }

  @Override
  public AutoPauseDao autoPauseDao() {
    if (_autoPauseDao != null) {
      return _autoPauseDao;
    } else {
      synchronized(this) {
        if(_autoPauseDao == null) {
          _autoPauseDao = new AutoPauseDao_Impl(this);
        }
        return _autoPauseDao;
      }
    }
  }
}
