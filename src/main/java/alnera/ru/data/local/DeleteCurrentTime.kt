/*
 * Room auto-migration spec that drops the currentTime column from the config table.
 */
package alnera.ru.data.local

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn.Entries(
    DeleteColumn(
        tableName = "config",
        columnName = "currentTime"
    )
)
class DeleteCurrentTime : AutoMigrationSpec
