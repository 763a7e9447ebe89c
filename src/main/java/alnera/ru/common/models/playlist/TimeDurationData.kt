/*
 * Stores a duration split into separate minutes and seconds fields, compared by value.
 */
package alnera.ru.common.models.playlist

data class TimeDurationData(
    val minutes: Int,
    val seconds: Int,
)
