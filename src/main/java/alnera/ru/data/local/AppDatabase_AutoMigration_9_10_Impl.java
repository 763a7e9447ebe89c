/*
 * Migrates schema version 9 to 10. It adds user_minutes to config, rebuilds config through a copy
 * table, and then hands the migrated database to a DeleteCurrentTime callback.
 */
package alnera.ru.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_9_10_Impl extends Migration {
  private final AutoMigrationSpec callback = new DeleteCurrentTime();

  public AppDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `config` ADD COLUMN `user_minutes` INTEGER NOT NULL DEFAULT 0");
    // SQLite cannot drop or redefine columns in place, so config is rebuilt: a new table with the
    // target columns is created, the rows are copied over, the old table is dropped and the new
    // one is renamed.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_config` (`hashSum` TEXT NOT NULL, `regions` TEXT NOT NULL, `adsGlobal` TEXT NOT NULL, `adsBeats` TEXT NOT NULL, `adsBeatGlobal` TEXT NOT NULL, `rateTimeout` INTEGER NOT NULL, `vpaid` TEXT NOT NULL, `shareText` TEXT NOT NULL, `adsChannelsDefaults` TEXT NOT NULL, `adsChannels` TEXT NOT NULL, `adsMidrollsPattern` TEXT NOT NULL, `adsParamsForReplace` TEXT NOT NULL DEFAULT '{}', `getEpgCategory` TEXT NOT NULL, `region` TEXT NOT NULL, `vitrina_request_interval` INTEGER NOT NULL DEFAULT 10, `vitrina_cache_time` INTEGER NOT NULL DEFAULT 10, `chromecastId` TEXT NOT NULL DEFAULT 'A12D4273', `yandex_sdk_url` TEXT, `user_minutes` INTEGER NOT NULL DEFAULT 0, `date_activate_v` INTEGER NOT NULL DEFAULT 0, `date_activate_m` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`hashSum`))");
    // user_minutes is not in the copied column list, so every copied row takes its default of 0.
    // Any column of the old config that is not named here is not carried over.
    db.execSQL("INSERT INTO `_new_config` (`adsBeatGlobal`,`adsBeats`,`regions`,`date_activate_v`,`adsGlobal`,`rateTimeout`,`hashSum`,`date_activate_m`,`vitrina_request_interval`,`vpaid`,`adsChannels`,`adsParamsForReplace`,`adsMidrollsPattern`,`shareText`,`vitrina_cache_time`,`adsChannelsDefaults`,`chromecastId`,`getEpgCategory`,`region`,`yandex_sdk_url`) SELECT `adsBeatGlobal`,`adsBeats`,`regions`,`date_activate_v`,`adsGlobal`,`rateTimeout`,`hashSum`,`date_activate_m`,`vitrina_request_interval`,`vpaid`,`adsChannels`,`adsParamsForReplace`,`adsMidrollsPattern`,`shareText`,`vitrina_cache_time`,`adsChannelsDefaults`,`chromecastId`,`getEpgCategory`,`region`,`yandex_sdk_url` FROM `config`");
    // The old table has to be dropped before the rename, because the name config must be free.
    db.execSQL("DROP TABLE `config`");
    db.execSQL("ALTER TABLE `_new_config` RENAME TO `config`");
    // Runs last so that the callback sees the finished config table.
    callback.onPostMigrate(db);
  }
}
