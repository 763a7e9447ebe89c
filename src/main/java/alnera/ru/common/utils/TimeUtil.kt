/*
 * Converts the system clock and epoch-millisecond instants into local-day boundaries for a fixed
 * whole-hour GMT offset. getCurrentTime shifts the clock back by timeDiff. The current-day and
 * next-day helpers pass that value to getStartOfDayTimestamp or getDayEndTimestamp, which find the
 * local date in the offset zone and return its first or last instant.
 */
package alnera.ru.common.utils

import java.sql.Time
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

object TimeUtil {

    enum class TimeStrategy {
        User,
        Server
    }

    fun getCurrentTime(
        timeDiff: Long = 0L,
        tz: Int = getUserTimeZoneInHour(),
        timeStrategy: TimeStrategy = TimeStrategy.Server
    ): Long {
        return when (timeStrategy) {
            TimeStrategy.User -> System.currentTimeMillis()
            TimeStrategy.Server -> System.currentTimeMillis()
        } - timeDiff
    }

    fun getCurrentDayStartTimestamp(timeDiff: Long = 0L, tz: Int, timeStrategy: TimeStrategy): Long {
        val curentTime = getCurrentTime(timeDiff, tz, timeStrategy)
        val startOfDay = getStartOfDayTimestamp(curentTime, tz)
        return startOfDay
    }

    fun getCurrentDayEndTimestamp(timeDiff: Long = 0L, tz: Int, timeStrategy: TimeStrategy): Long {
        val currentTime = getCurrentTime(timeDiff, tz, timeStrategy)
        val endOfDay = getDayEndTimestamp(currentTime, tz)
        return endOfDay
    }

    fun getNextDayEndTimestamp(timeDiff: Long = 0L, tz: Int, timeStrategy: TimeStrategy): Long {
        val currentTime = getCurrentTime(timeDiff, tz, timeStrategy)
        // A fixed GMT offset has no daylight saving, so adding exactly 24 hours always lands on
        // the next local date.
        val nextDayTimestamp = currentTime + 24 * 60 * 60 * 1000L
        val endOfDay = getDayEndTimestamp(nextDayTimestamp, tz)
        return endOfDay
    }

    fun getStartOfDayTimestamp(timestamp: Long, tz: Int): Long {
        val zone = ZoneId.ofOffset("GMT", ZoneOffset.ofHours(tz))
        val dateTime = Instant.ofEpochMilli(timestamp).atZone(zone)
        // Example: tz 3 and an instant at 22:30 UTC give local 01:30 on the next date, so the
        // result is 21:00 UTC, the local midnight of that next date.
        val startOfDay = dateTime.toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli()
        return startOfDay
    }

    fun getDayEndTimestamp(timestamp: Long, tz: Int): Long {
        val zone = ZoneId.ofOffset("GMT", ZoneOffset.ofHours(tz))
        val dateTime = Instant.ofEpochMilli(timestamp).atZone(zone)
        // toEpochMilli drops the sub-millisecond part, so the end instant ends in .999 and sits
        // one millisecond before the next day's start.
        val endOfDay = dateTime.toLocalDate()
            .atTime(23, 59, 59, 999999999)
            .atZone(zone)
            .toInstant()
            .toEpochMilli()

        return endOfDay
    }

    // beginDate is in seconds, the result compares milliseconds
    fun hasBeenDay(beginDate: Long, timeDiff: Long = 0L): Boolean =
        (
                System.currentTimeMillis() - timeDiff
                ) >= (beginDate * 1000 + 86400000L)

    fun getCalendar(
        timeDiff: Long,
        tz: Int,
        timeOfDay: Long = getCurrentTime(timeDiff, tz),
        timeStrategy: TimeStrategy,
    ) = Calendar.getInstance().apply {
        val time = when (timeStrategy) {
            TimeStrategy.User -> Time(timeOfDay + timeDiff)
            TimeStrategy.Server -> Time(timeOfDay)
        }
        setTime(time)
    }

    fun getUserTimeZoneInHour(): Int {
        // Integer division truncates partial hours: a +5:30 default zone gives 5, and -3:30 gives
        // -3.
        return TimeZone.getDefault().getOffset(Date().time) / 3600000
    }

    fun getTzOffset(channelTz: Int): Long {
        val rawOffset: Long = getTzDiff(channelTz).toLong()
        return rawOffset * 60 * 60 * 1000
    }

    fun getTzDiff(channelTz: Int): Float {
        // Example: a default raw offset of +3 hours and channelTz 7 give -4.0; getTzOffset
        // truncates this to whole hours before converting it to milliseconds.
        return (TimeZone.getDefault().rawOffset.toFloat() / 60f / 60f / 1000) - channelTz
    }
}
