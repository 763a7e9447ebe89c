package generated.migration;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

import generated.database.FlatMapAdapter;

/**
 * The automatic schema steps of the storage database. Each step brings the file up to the tables
 * the entities declare: a missing table is created, and a missing column is added with its
 * declared default (0 or an empty text for a NOT NULL column without one), so the rows already
 * stored stay valid. Tables and columns that are present are left as they are, so running a later
 * step over an already complete table changes nothing.
 */
public final class IndexedAutoMigration extends Migration {
  // Identifies the step among the database's automatic migrations.
  public final int index;

  public IndexedAutoMigration(int startVersion, int endVersion, int index) {
    super(startVersion, endVersion);
    this.index = index;
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    for (FlatMapAdapter.Table table : FlatMapAdapter.TABLES) {
      final Set<String> _existing = columnsOf(db, table.name);
      if (_existing.isEmpty()) {
        db.execSQL(table.createSql());
        continue;
      }
      for (String definition : table.columns) {
        if (_existing.contains(FlatMapAdapter.Table.columnName(definition))) {
          continue;
        }
        String _column = definition;
        if (_column.contains("NOT NULL") && !_column.contains(" DEFAULT ")) {
          _column = _column + (_column.contains(" TEXT") ? " DEFAULT ''" : " DEFAULT 0");
        }
        db.execSQL("ALTER TABLE `" + table.name + "` ADD COLUMN " + _column);
      }
    }
  }

  // A table that does not exist yields no rows, so its set is empty.
  private static Set<String> columnsOf(SupportSQLiteDatabase db, String tableName) {
    final Set<String> _columns = new HashSet<String>();
    final Cursor _cursor = db.query("PRAGMA table_info(`" + tableName + "`)");
    try {
      final int _nameIndex = _cursor.getColumnIndexOrThrow("name");
      while (_cursor.moveToNext()) {
        _columns.add(_cursor.getString(_nameIndex));
      }
    } finally {
      _cursor.close();
    }
    return _columns;
  }
}
