/*
 * Deprecated id holder whose message limits it to migration.
 */
package alnera.ru.ctv.Others

@Deprecated("Используется только для миграции на новую платфорому!")
data class LegacyChannel(
    val id: String
)
