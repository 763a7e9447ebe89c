/*
 * Serves Room's open helper for the storage database. RoomOpenHelper calls createAllTables and
 * then onCreate for a new file, dropAllTables on a destructive reset, onPreMigrate and
 * onPostMigrate around migrations, and onValidateSchema to check the result. It calls onOpen on
 * each open. IndexedAutoMigration also reads TABLES, using createSql and columnName to add missing
 * tables and columns. Editing a definition here therefore changes creation, validation and
 * migration together. Lifecycle events are handed on to the AppDatabase given to the constructor.
 */
package generated.database;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

import alnera.ru.storage.database.AppDatabase;

/**
 * Open-helper delegate of the storage database: creates, drops and validates its tables. Every
 * table is described once in TABLES, and both the CREATE statements and the expected schema used
 * by the validation are built from that description, so the two cannot drift apart.
 */
public final class FlatMapAdapter extends RoomOpenHelper.Delegate {
  // Must match the identity hash AppDatabase_Impl hands to RoomOpenHelper.
  private static final String IDENTITY_HASH = "82582dbfea4575ee60b578682b738de9";

  /**
   * One entry per table: the table name, its primary key columns (null when the key is declared
   * on the column, as for an autoincrement id) and its column definitions in entity order.
   */
  public static final Table[] TABLES = {
      new Table("epg", "id", "`id` INTEGER NOT NULL", "`channel_id` INTEGER NOT NULL", "`epg_id` INTEGER NOT NULL", "`time_start` INTEGER NOT NULL", "`time_stop` INTEGER NOT NULL", "`date` TEXT", "`date_title` TEXT", "`title` TEXT", "`sub_title` TEXT", "`description` TEXT", "`rating` INTEGER", "`video_url` TEXT", "`ad_category_code` TEXT", "`preview_url` TEXT", "`day_diff` INTEGER NOT NULL", "`msk_date_time_start` TEXT"),
      new Table("epg_cache", "channel_id", "`channel_id` INTEGER NOT NULL", "`tz` INTEGER NOT NULL", "`region` INTEGER NOT NULL"),
      new Table("config", "id", "`id` INTEGER NOT NULL", "`timeDiff` INTEGER NOT NULL", "`timezone` INTEGER NOT NULL DEFAULT 0", "`hashSum` TEXT NOT NULL", "`adultPackText` TEXT NOT NULL", "`userAgreement` TEXT NOT NULL", "`privacyPolicy` TEXT NOT NULL", "`termsOfUse` TEXT NOT NULL", "`shareText` TEXT NOT NULL"),
      new Table("vodService", "serviceId", "`serviceId` INTEGER NOT NULL", "`serviceName` TEXT", "`title` TEXT", "`logo` TEXT", "`packsId` TEXT"),
      new Table("vodFilter", "filterName", "`filterName` TEXT NOT NULL", "`title` TEXT"),
      new Table("vodCollections", "id", "`id` INTEGER NOT NULL", "`title` TEXT", "`type` TEXT", "`prettyUrl` TEXT"),
      new Table("vodCategory", "id", "`id` INTEGER NOT NULL", "`title` TEXT NOT NULL", "`path` TEXT NOT NULL", "`genresId` TEXT NOT NULL", "`contents` INTEGER NOT NULL", "`imageUrl` TEXT NOT NULL DEFAULT '0'"),
      new Table("vodGenres", "id", "`id` INTEGER NOT NULL", "`title` TEXT", "`path` TEXT", "`icon` TEXT", "`show` INTEGER NOT NULL"),
      new Table("vodCountryFilter", "id", "`id` INTEGER NOT NULL", "`title` TEXT", "`code` TEXT"),
      new Table("vodYearFilter", "id", "`id` INTEGER NOT NULL", "`title` TEXT", "`yearFrom` TEXT", "`yearTo` TEXT"),
      new Table("vodMemberTypeFilter", "type", "`type` TEXT NOT NULL", "`title` TEXT"),
      new Table("viewHistory", null, "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`foreignId` INTEGER NOT NULL", "`serviceId` INTEGER NOT NULL", "`filmId` INTEGER NOT NULL", "`title` TEXT NOT NULL", "`duration` INTEGER NOT NULL", "`isSeries` INTEGER NOT NULL", "`vsTimeStamp` INTEGER NOT NULL", "`vsEpisodeId` INTEGER NOT NULL", "`vsEpisodeTitle` TEXT NOT NULL", "`vsSeasonTitle` TEXT NOT NULL", "`vsDuration` INTEGER NOT NULL", "`vsScreenshotSmall` TEXT", "`vsScreenshotBigSize` TEXT"),
      new Table("channel", "channelId", "`channelId` INTEGER NOT NULL", "`channelName` TEXT", "`isPublic` INTEGER NOT NULL", "`image` TEXT", "`sort` INTEGER NOT NULL", "`dayArchive` INTEGER NOT NULL", "`packsId` TEXT", "`category` INTEGER NOT NULL", "`isDemo` INTEGER NOT NULL", "`isFavorite` INTEGER NOT NULL", "`timeZone` INTEGER NOT NULL", "`index` INTEGER NOT NULL", "`stream` TEXT", "`streamSound` TEXT", "`streamArchive` TEXT"),
      new Table("PlaylistCategory", "id", "`id` INTEGER NOT NULL", "`name_ru` TEXT", "`identifier` TEXT NOT NULL", "`icon` TEXT NOT NULL", "`sort` INTEGER NOT NULL DEFAULT 0"),
      new Table("demo_channel", "channelId", "`channelId` INTEGER NOT NULL", "`channelName` TEXT", "`isPublic` INTEGER NOT NULL", "`image` TEXT", "`dayArchive` INTEGER NOT NULL", "`packsId` TEXT", "`category` INTEGER NOT NULL", "`isDemo` INTEGER NOT NULL", "`isFavorite` INTEGER NOT NULL", "`timeZone` INTEGER NOT NULL", "`index` INTEGER NOT NULL", "`stream` TEXT", "`streamSound` TEXT", "`streamArchive` TEXT", "`accessTimeEnd` INTEGER NOT NULL", "`nextAccessTime` INTEGER NOT NULL"),
      new Table("channel_cache", "index", "`index` INTEGER NOT NULL", "`timeZone` INTEGER NOT NULL", "`region` INTEGER NOT NULL", "`timeOfLife` INTEGER NOT NULL", "`requestTime` INTEGER NOT NULL"),
      new Table("favourite_channel", "favChannelId", "`favChannelId` INTEGER NOT NULL", "`position` INTEGER NOT NULL"),
      new Table("pack", "packId", "`packId` INTEGER NOT NULL", "`identifier` TEXT NOT NULL", "`packName` TEXT NOT NULL", "`description` TEXT NOT NULL", "`image` TEXT NOT NULL", "`duration` TEXT NOT NULL", "`price` TEXT NOT NULL", "`packType` INTEGER NOT NULL", "`adult` INTEGER NOT NULL", "`channels` TEXT NOT NULL", "`vodServices` TEXT NOT NULL", "`vodContentCount` INTEGER NOT NULL DEFAULT 0", "`archived` INTEGER NOT NULL", "`packFullDescription` TEXT NOT NULL", "`isPaid` INTEGER NOT NULL", "`promoButtonText` TEXT NOT NULL", "`promoAvailable` INTEGER NOT NULL", "`shortPromoText` TEXT NOT NULL", "`textUnderButton` TEXT NOT NULL", "`sort` INTEGER NOT NULL DEFAULT 0"),
      new Table("purchase", "packId", "`packId` INTEGER NOT NULL", "`purchaseToken` TEXT", "`begin` INTEGER NOT NULL", "`end` INTEGER NOT NULL", "`autoPay` INTEGER NOT NULL", "`identifier` TEXT", "`marketId` INTEGER NOT NULL"),
      new Table("PackAdvantages", "packId,name", "`packId` INTEGER NOT NULL", "`name` TEXT NOT NULL", "`description` TEXT", "`imageFile` TEXT"),
      new Table("region", "id", "`id` INTEGER NOT NULL", "`name` TEXT NOT NULL", "`code` INTEGER NOT NULL", "`regionIso3166_2` TEXT NOT NULL")
  };

  /**
   * Receives the created, opened and dropped callbacks; the delegate keeps no other state.
   */
  private final AppDatabase database;

  public FlatMapAdapter(AppDatabase database) {
    // 8 is the schema version RoomOpenHelper compares with the version stored in the file to
    // decide whether migrations must run.
    super(8);
    this.database = database;
  }

  @Override
  public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
    // Tables are created in TABLES order. No definition references another table, so that order
    // carries no dependency.
    for (Table table : TABLES) {
      db.execSQL(table.createSql());
    }
    // The master table records IDENTITY_HASH so that a later open can check the file was built for
    // this schema. INSERT OR REPLACE keeps a single row under the same id if createAllTables runs
    // again.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
  }

  @Override
  public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
    for (Table table : TABLES) {
      db.execSQL("DROP TABLE IF EXISTS `" + table.name + "`");
    }
    // The database is told only after every table in TABLES has been dropped.
    database.onTablesDropped(db);
  }

  @Override
  public void onCreate(@NonNull final SupportSQLiteDatabase db) {
    // Runs after createAllTables for a new file, so the database's callbacks see the finished
    // schema.
    database.onDatabaseCreated(db);
  }

  @Override
  public void onOpen(@NonNull final SupportSQLiteDatabase db) {
    // Runs on every open, after any creation or migration, and is handed on unchanged.
    database.onDatabaseOpened(db);
  }

  @Override
  public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
    // Removes any FTS content-sync triggers before migration steps run; every table here is a
    // plain table, so onPostMigrate has nothing to restore.
    DBUtil.dropFtsSyncTriggers(db);
  }

  @Override
  public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
  }

  /**
   * Compares every table of the file with its description. The first mismatch fails the open with
   * both schemas in the message.
   */
  @Override
  @NonNull
  public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
    for (Table table : TABLES) {
      final TableInfo _info = table.expectedInfo();
      final TableInfo _existing = TableInfo.read(db, table.name);
      if (!_info.equals(_existing)) {
        // Only the first differing table is reported, and later tables are not checked.
        return new RoomOpenHelper.ValidationResult(false, table.name + "(" + table.name + ").\n"
            + " Expected:\n" + _info + "\n"
            + " Found:\n" + _existing);
      }
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  /** A table as its entity declares it. */
  public static final class Table {
    public final String name;
    private final String[] primaryKey;
    public final String[] columns;

    /**
     * The key text is split on commas without trimming, so "packId,name" gives packId then name,
     * while "packId, name" would give a name with a leading space.
     */
    Table(String name, String primaryKey, String... columns) {
      this.name = name;
      this.primaryKey = primaryKey == null ? new String[0] : primaryKey.split(",");
      this.columns = columns;
    }

    /**
     * For example, vodFilter gives CREATE TABLE IF NOT EXISTS `vodFilter` (`filterName` TEXT NOT
     * NULL, `title` TEXT, PRIMARY KEY(`filterName`)).
     */
    public String createSql() {
      final StringBuilder _sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(name).append("` (");
      for (int i = 0; i < columns.length; i++) {
        if (i > 0) {
          _sql.append(", ");
        }
        _sql.append(columns[i]);
      }
      // An inline key, such as viewHistory's autoincrement id, requires an empty primaryKey here,
      // because SQLite rejects a table with two primary key clauses.
      if (primaryKey.length > 0) {
        _sql.append(", PRIMARY KEY(");
        for (int i = 0; i < primaryKey.length; i++) {
          if (i > 0) {
            _sql.append(", ");
          }
          _sql.append('`').append(primaryKey[i]).append('`');
        }
        _sql.append(')');
      }
      return _sql.append(')').toString();
    }

    /** The column's name, the text between the backquotes of its definition. */
    public static String columnName(String definition) {
      // The definition must start with a backquote. "`index` INTEGER NOT NULL" gives index, so
      // reserved words stay usable as column names.
      return definition.substring(1, definition.indexOf('`', 1));
    }

    TableInfo expectedInfo() {
      // Builds the schema Room should find, from the same strings createSql uses.
      final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length);
      for (String definition : columns) {
        final String _name = columnName(definition);
        // Skipping the name plus two backquotes and a space leaves the rest. "`sort` INTEGER NOT
        // NULL DEFAULT 0" leaves "INTEGER NOT NULL DEFAULT 0", whose first word, INTEGER, is the
        // type.
        final String[] _parts = definition.substring(_name.length() + 3).split(" ");
        final String _type = _parts[0];
        // This is a plain substring test over the whole definition, so NOT NULL counts wherever it
        // appears.
        final boolean _notNull = definition.contains("NOT NULL");
        // An inline PRIMARY KEY gives position 1. Otherwise a column gets its 1-based place in
        // primaryKey, so PackAdvantages has packId at 1 and name at 2, and non-key columns stay at
        // 0.
        int _primaryKeyPosition = definition.contains("PRIMARY KEY") ? 1 : 0;
        for (int i = 0; i < primaryKey.length; i++) {
          if (primaryKey[i].equals(_name)) {
            _primaryKeyPosition = i + 1;
          }
        }
        // Everything after " DEFAULT " is the default, quotes included: "'0'" for
        // vodCategory.imageUrl and "0" for pack.sort. Nothing may follow the default in a
        // definition.
        final int _default = definition.indexOf(" DEFAULT ");
        final String _defaultValue = _default < 0 ? null : definition.substring(_default + 9);
        _columns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, TableInfo.CREATED_FROM_ENTITY));
      }
      // No foreign keys or indices are expected, matching the CREATE statements, which declare
      // none.
      return new TableInfo(name, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    }
  }
}
