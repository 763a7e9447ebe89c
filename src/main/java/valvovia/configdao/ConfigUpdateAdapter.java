/*
 * Room update adapter for the config table: createQuery gives the statement text and bind fills
 * its ten placeholders from one ConfigEntity, writing the id twice so the matched row keeps the id
 * the entity carries.
 */
package valvovia.configdao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import alnera.ru.storage.models.config.ConfigEntity;

/**
 * Updates the config row that has the entity's id. Indexes 1 to 9 set the columns, index 10 is the
 * id of the WHERE clause.
 */
public final class ConfigUpdateAdapter extends EntityDeletionOrUpdateAdapter<ConfigEntity> {

    public ConfigUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint violation undoes only this statement's changes and leaves
        // earlier statements of the transaction in place.
        return "UPDATE OR ABORT `config` SET `id` = ?,`timeDiff` = ?,`timezone` = ?,`hashSum` = ?,`adultPackText` = ?,`userAgreement` = ?,`privacyPolicy` = ?,`termsOfUse` = ?,`shareText` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ConfigEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTimeDiff());
        statement.bindLong(3, entity.getTimezone());
        // bindString is used for all six text columns with no null check, so each of these getters
        // must return a non-null string.
        statement.bindString(4, entity.getHashSum());
        statement.bindString(5, entity.getAdultPackText());
        statement.bindString(6, entity.getUserAgreement());
        statement.bindString(7, entity.getPrivacyPolicy());
        statement.bindString(8, entity.getTermsOfUse());
        statement.bindString(9, entity.getShareText());
        statement.bindLong(10, entity.getId());
    }
}
