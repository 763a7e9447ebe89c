package ru.alnera.ads.api.data.database

import androidx.room.TypeConverter

/**
 * Stores a list of ints as comma-separated text; the empty text is the empty list.
 */
class IntListConverter {
    @TypeConverter
    fun fromList(list: List<Int>): String = list.joinToString(",")

    @TypeConverter
    fun toList(value: String): List<Int> =
        if (value.isEmpty()) emptyList() else value.split(",").map { it.trim().toInt() }
}
