/*
 * Migrates schema version 21 to 22 by creating the auto_pause table, with a not-null id primary
 * key, an enabled flag and inactivity hours, and leaves all other tables untouched.
 */
package alnera.ru.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_21_22_Impl extends Migration {
  public AppDatabase_AutoMigration_21_22_Impl() {
    super(21, 22);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `auto_pause` (`id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `inactivity_hours` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
