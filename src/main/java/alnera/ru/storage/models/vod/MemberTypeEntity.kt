/*
 * Room row for one member-type filter option, keyed by the type string.
 */
package alnera.ru.storage.models.vod

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "vodMemberTypeFilter")
data class MemberTypeEntity(
    @PrimaryKey
    val type: String,
    val title: String?
)
