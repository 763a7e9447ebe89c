/*
 * Holds a date as three separate strings, with no parsing or validation here.
 */
package alnera.ru.common.models.billing

data class CalendarDate(
    val day: String,
    val month: String,
    val year: String,
)
