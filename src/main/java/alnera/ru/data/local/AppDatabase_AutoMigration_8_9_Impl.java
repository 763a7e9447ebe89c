/*
 * Migrates schema version 8 to 9 by adding the date_activate_v and date_activate_m integer columns
 * to both the playlist and config tables.
 */
package alnera.ru.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_8_9_Impl extends Migration {
  public AppDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // A NOT NULL column added to a table that already has rows needs a default, so every existing
    // row gets 0.
    db.execSQL("ALTER TABLE `playlist` ADD COLUMN `date_activate_v` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `playlist` ADD COLUMN `date_activate_m` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `config` ADD COLUMN `date_activate_v` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `config` ADD COLUMN `date_activate_m` INTEGER NOT NULL DEFAULT 0");
  }
}
