/*
 * Room implementation of AppDatabase. It builds the SQLite open helper around a RoomOpenHelper
 * callback, registers 21 tables with the invalidation tracker, and can wipe the same 21 tables in
 * one transaction. It also reports the type converters each DAO needs, lists the auto-migration
 * steps, and lazily creates one instance per DAO accessor. Every DAO is constructed with this
 * database, so all of them share its open helper, transactions and invalidation tracking.
 */
package alnera.ru.storage.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import alnera.ru.storage.database.dao.EpgCacheDao;
import alnera.ru.storage.database.dao.EpgCacheDao_Impl;
import alnera.ru.storage.database.dao.EpgDao;
import alnera.ru.storage.database.dao.EpgDao_Impl;
import alnera.ru.storage.database.dao.billing.BillingDao;
import alnera.ru.storage.database.dao.billing.BillingDao_Impl;
import alnera.ru.storage.database.dao.config.ConfigDao;
import alnera.ru.storage.database.dao.config.ConfigDao_Impl;
import alnera.ru.storage.database.dao.playlist.ChannelCacheDao;
import alnera.ru.storage.database.dao.playlist.ChannelCacheDao_Impl;
import alnera.ru.storage.database.dao.playlist.DemoChannelDao;
import alnera.ru.storage.database.dao.playlist.DemoChannelDao_Impl;
import alnera.ru.storage.database.dao.playlist.FavouriteChannelDao;
import alnera.ru.storage.database.dao.playlist.FavouriteChannelDao_Impl;
import alnera.ru.storage.database.dao.playlist.PlaylistDao;
import alnera.ru.storage.database.dao.playlist.PlaylistDao_Impl;
import alnera.ru.storage.database.dao.playlist.category.CategoryDao;
import alnera.ru.storage.database.dao.playlist.category.CategoryDao_Impl;
import alnera.ru.storage.database.dao.vod.VodCategoryDao;
import alnera.ru.storage.database.dao.vod.VodCategoryDao_Impl;
import alnera.ru.storage.database.dao.vod.VodCollectionsDao;
import alnera.ru.storage.database.dao.vod.VodCollectionsDao_Impl;
import alnera.ru.storage.database.dao.vod.VodConfigDao;
import alnera.ru.storage.database.dao.vod.VodConfigDao_Impl;
import alnera.ru.storage.database.dao.vod.VodCountryDao;
import alnera.ru.storage.database.dao.vod.VodCountryDao_Impl;
import alnera.ru.storage.database.dao.vod.VodFilterDao;
import alnera.ru.storage.database.dao.vod.VodFilterDao_Impl;
import alnera.ru.storage.database.dao.vod.VodGenresDao;
import alnera.ru.storage.database.dao.vod.VodGenresDao_Impl;
import alnera.ru.storage.database.dao.vod.VodMemberTypeDao;
import alnera.ru.storage.database.dao.vod.VodMemberTypeDao_Impl;
import alnera.ru.storage.database.dao.vod.VodServiceDao;
import alnera.ru.storage.database.dao.vod.VodServiceDao_Impl;
import alnera.ru.storage.database.dao.vod.VodViewHistoryDao;
import alnera.ru.storage.database.dao.vod.VodViewHistoryDao_Impl;
import alnera.ru.storage.database.dao.vod.VodYearsDao;
import alnera.ru.storage.database.dao.vod.VodYearsDao_Impl;

import generated.migration.IndexedAutoMigration;
import generated.database.FlatMapAdapter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile because the accessors read these fields outside the lock; this guarantees that a
  // thread seeing a non-null DAO also sees it fully constructed.
  private volatile BillingDao _billingDao;

  private volatile CategoryDao _categoryDao;

  private volatile ChannelCacheDao _channelCacheDao;

  private volatile ConfigDao _configDao;

  private volatile DemoChannelDao _demoChannelDao;

  private volatile EpgCacheDao _epgCacheDao;

  private volatile EpgDao _epgDao;

  private volatile FavouriteChannelDao _favouriteChannelDao;

  private volatile PlaylistDao _playlistDao;

  private volatile VodCategoryDao _vodCategoryDao;

  private volatile VodCollectionsDao _vodCollectionsDao;

  private volatile VodConfigDao _vodConfigDao;

  private volatile VodCountryDao _vodCountryDao;

  private volatile VodFilterDao _vodFilterDao;

  private volatile VodGenresDao _vodGenresDao;

  private volatile VodMemberTypeDao _vodMemberTypeDao;

  private volatile VodServiceDao _vodServiceDao;

  private volatile VodViewHistoryDao _vodViewHistoryDao;

  private volatile VodYearsDao _vodYearsDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // Room compares these two identity strings with the ones recorded in the database file when it
    // opens, and FlatMapAdapter receives the create and open callbacks for this database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new FlatMapAdapter(this), "82582dbfea4575ee60b578682b738de9", "4ca87e3c497e1993c4ef7510b339b70e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete helper comes from the factory configured on the database builder, so the
    // storage backend is chosen there rather than in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no shadow tables or views are tracked; only the plain table
    // names below are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables named here notify observers of changes, so a table added to the schema has to be
    // added to this list and to clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "epg","epg_cache","config","vodService","vodFilter","vodCollections","vodCategory","vodGenres","vodCountryFilter","vodYearFilter","vodMemberTypeFilter","viewHistory","channel","PlaylistCategory","demo_channel","channel_cache","favourite_channel","pack","purchase","PackAdvantages","region");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless the database was built to allow
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction: if any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls everything back, so the tables are never left half
      // cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `epg`");
      _db.execSQL("DELETE FROM `epg_cache`");
      _db.execSQL("DELETE FROM `config`");
      _db.execSQL("DELETE FROM `vodService`");
      _db.execSQL("DELETE FROM `vodFilter`");
      _db.execSQL("DELETE FROM `vodCollections`");
      _db.execSQL("DELETE FROM `vodCategory`");
      _db.execSQL("DELETE FROM `vodGenres`");
      _db.execSQL("DELETE FROM `vodCountryFilter`");
      _db.execSQL("DELETE FROM `vodYearFilter`");
      _db.execSQL("DELETE FROM `vodMemberTypeFilter`");
      _db.execSQL("DELETE FROM `viewHistory`");
      _db.execSQL("DELETE FROM `channel`");
      _db.execSQL("DELETE FROM `PlaylistCategory`");
      _db.execSQL("DELETE FROM `demo_channel`");
      _db.execSQL("DELETE FROM `channel_cache`");
      _db.execSQL("DELETE FROM `favourite_channel`");
      _db.execSQL("DELETE FROM `pack`");
      _db.execSQL("DELETE FROM `purchase`");
      _db.execSQL("DELETE FROM `PackAdvantages`");
      _db.execSQL("DELETE FROM `region`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure, so the transaction is always closed before the cleanup steps
      // below.
      super.endTransaction();
      // A full write-ahead-log checkpoint copies pending log pages into the main file; the cursor
      // is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so the shrink is skipped while an enclosing
      // transaction, for example a caller's runInTransaction, is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface; each DAO implementation reports the converter classes it depends on,
    // and Room uses this map to match them with the converters registered on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EpgDao.class, EpgDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EpgCacheDao.class, EpgCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DemoChannelDao.class, DemoChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelCacheDao.class, ChannelCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlaylistDao.class, PlaylistDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouriteChannelDao.class, FavouriteChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigDao.class, ConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VodConfigDao.class, VodConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VodCategoryDao.class, VodCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VodCollectionsDao.class, VodCollectionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VodCountryDao.class, VodCountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VodFilterDao.class, VodFilterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VodGenresDao.class, VodGenresDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VodMemberTypeDao.class, VodMemberTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VodServiceDao.class, VodServiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VodViewHistoryDao.class, VodViewHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VodYearsDao.class, VodYearsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BillingDao.class, BillingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, so none of the auto-migrations below needs a spec instance and the map passed to
    // getAutoMigrations has nothing to supply.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // A new list is built on each call; Room adds these steps to the migrations it can chain when an
  // existing database file is older than the current schema.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The third argument selects which auto-migration the shared class performs.
    return Arrays.asList(new Migration[]{new IndexedAutoMigration(1, 2, 11),
        new IndexedAutoMigration(2, 3, 12),
        new IndexedAutoMigration(3, 4, 13),
        new IndexedAutoMigration(4, 5, 14),
        new IndexedAutoMigration(5, 6, 15),
        new IndexedAutoMigration(7, 8, 16)});
  }

  // Double-checked lazy creation: the unlocked read serves the common case, and the second check
  // under the lock stops two racing threads from both constructing a DAO.
  @Override
  public EpgDao epgDao() {
    if (_epgDao != null) {
      return _epgDao;
    } else {
      // Every accessor locks on this same object, so concurrent first-time creation of different
      // DAOs is serialized, while later calls never take the lock.
      synchronized(this) {
        if(_epgDao == null) {
          // The DAO is given this database, so its queries go through the shared open helper and
          // its writes reach the shared invalidation tracker.
          _epgDao = new EpgDao_Impl(this);
        }
        // Returned from inside the lock, so a thread that waited here gets the instance created by
        // whichever thread got in first.
        return _epgDao;
      }
    }
  }

  @Override
  public EpgCacheDao epgCacheDao() {
    if (_epgCacheDao != null) {
      return _epgCacheDao;
    } else {
      synchronized(this) {
        if(_epgCacheDao == null) {
          _epgCacheDao = new EpgCacheDao_Impl(this);
        }
        return _epgCacheDao;
      }
    }
  }

  @Override
  public DemoChannelDao demoChannelDao() {
    if (_demoChannelDao != null) {
      return _demoChannelDao;
    } else {
      synchronized(this) {
        if(_demoChannelDao == null) {
          _demoChannelDao = new DemoChannelDao_Impl(this);
        }
        return _demoChannelDao;
      }
    }
  }

  @Override
  public ChannelCacheDao channelCacheDao() {
    if (_channelCacheDao != null) {
      return _channelCacheDao;
    } else {
      synchronized(this) {
        if(_channelCacheDao == null) {
          _channelCacheDao = new ChannelCacheDao_Impl(this);
        }
        return _channelCacheDao;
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

  // Same lazy pattern as epgDao; the instance created first stays cached for the life of this
  // database object.
  @Override
  public FavouriteChannelDao favouriteChannelDao() {
    if (_favouriteChannelDao != null) {
      return _favouriteChannelDao;
    } else {
      synchronized(this) {
        if(_favouriteChannelDao == null) {
          _favouriteChannelDao = new FavouriteChannelDao_Impl(this);
        }
        return _favouriteChannelDao;
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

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
  public VodConfigDao vodConfigDao() {
    if (_vodConfigDao != null) {
      return _vodConfigDao;
    } else {
      synchronized(this) {
        if(_vodConfigDao == null) {
          _vodConfigDao = new VodConfigDao_Impl(this);
        }
        return _vodConfigDao;
      }
    }
  }

  @Override
  public VodCategoryDao vodCategoryDao() {
    if (_vodCategoryDao != null) {
      return _vodCategoryDao;
    } else {
      synchronized(this) {
        if(_vodCategoryDao == null) {
          _vodCategoryDao = new VodCategoryDao_Impl(this);
        }
        return _vodCategoryDao;
      }
    }
  }

  @Override
  public VodCollectionsDao vodCollectionsDao() {
    if (_vodCollectionsDao != null) {
      return _vodCollectionsDao;
    } else {
      synchronized(this) {
        if(_vodCollectionsDao == null) {
          _vodCollectionsDao = new VodCollectionsDao_Impl(this);
        }
        return _vodCollectionsDao;
      }
    }
  }

  @Override
  public VodCountryDao vodCountryDao() {
    if (_vodCountryDao != null) {
      return _vodCountryDao;
    } else {
      synchronized(this) {
        if(_vodCountryDao == null) {
          _vodCountryDao = new VodCountryDao_Impl(this);
        }
        return _vodCountryDao;
      }
    }
  }

  // Same double-checked creation; after the first call the field is never reassigned, so every
  // caller shares one VodFilterDao.
  @Override
  public VodFilterDao vodFilterDao() {
    if (_vodFilterDao != null) {
      return _vodFilterDao;
    } else {
      synchronized(this) {
        if(_vodFilterDao == null) {
          _vodFilterDao = new VodFilterDao_Impl(this);
        }
        return _vodFilterDao;
      }
    }
  }

  @Override
  public VodGenresDao vodGenresDao() {
    if (_vodGenresDao != null) {
      return _vodGenresDao;
    } else {
      synchronized(this) {
        if(_vodGenresDao == null) {
          _vodGenresDao = new VodGenresDao_Impl(this);
        }
        return _vodGenresDao;
      }
    }
  }

  @Override
  public VodMemberTypeDao vodMemberTypeDao() {
    if (_vodMemberTypeDao != null) {
      return _vodMemberTypeDao;
    } else {
      synchronized(this) {
        if(_vodMemberTypeDao == null) {
          _vodMemberTypeDao = new VodMemberTypeDao_Impl(this);
        }
        return _vodMemberTypeDao;
      }
    }
  }

  @Override
  public VodServiceDao vodServiceDao() {
    if (_vodServiceDao != null) {
      return _vodServiceDao;
    } else {
      synchronized(this) {
        if(_vodServiceDao == null) {
          _vodServiceDao = new VodServiceDao_Impl(this);
        }
        return _vodServiceDao;
      }
    }
  }

  @Override
  public VodViewHistoryDao vodViewHistoryDao() {
    if (_vodViewHistoryDao != null) {
      return _vodViewHistoryDao;
    } else {
      synchronized(this) {
        if(_vodViewHistoryDao == null) {
          _vodViewHistoryDao = new VodViewHistoryDao_Impl(this);
        }
        return _vodViewHistoryDao;
      }
    }
  }

  @Override
  public VodYearsDao vodYearsDao() {
    if (_vodYearsDao != null) {
      return _vodYearsDao;
    } else {
      synchronized(this) {
        if(_vodYearsDao == null) {
          _vodYearsDao = new VodYearsDao_Impl(this);
        }
        return _vodYearsDao;
      }
    }
  }

  // Same double-checked pattern as the other accessors; BillingDao_Impl also appears in
  // getRequiredTypeConverters, so any converters it needs must be registered for this accessor to
  // work.
  @Override
  public BillingDao billingDao() {
    if (_billingDao != null) {
      return _billingDao;
    } else {
      synchronized(this) {
        if(_billingDao == null) {
          _billingDao = new BillingDao_Impl(this);
        }
        return _billingDao;
      }
    }
  }
}
