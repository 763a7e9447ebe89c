/*
 * Formats the current time as HH:mm, shifted back by the user's minute offset from
 * PresetsRepositoryImpl. Both public methods build a fresh formatter and pass it to
 * getDateWithMillis, which reads the time from that formatter's calendar. Local time uses only the
 * part of the offset below an hour. Moscow time uses the whole offset and a GMT+3 zone.
 */
package alnera.ru.ctv.Others

import android.annotation.SuppressLint
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import alnera.ru.data.presets.PresetsRepositoryImpl

class TimeUtil {

    companion object {

        @JvmStatic
        fun getLocalTime(context: Context): String {
            val formatter = getDateFormat()
            return formatter.format(getDateWithMillis(context, formatter))
        }

        @JvmStatic
        fun getMoscowTime(context: Context): String {
            /*
                +3 часа GMT относительно Москвы
             */
            val moscowTimeZone = "GMT+3"
            // The zone changes only how the instant is printed, not the millis read from the
            // calendar.
            val formatter = getDateFormat().apply {
                timeZone = TimeZone.getTimeZone(moscowTimeZone)
            }
            return formatter.format(
                getDateWithMillis(
                    context = context,
                    dateFormat = formatter,
                    moscowFlag = true
                )
            )
        }

        @SuppressLint("SimpleDateFormat")
        private fun getDateFormat(): SimpleDateFormat =
            SimpleDateFormat("HH:mm")

        private fun getDateWithMillis(
            context: Context,
            dateFormat: SimpleDateFormat,
            moscowFlag: Boolean = false
        ): Date {

            val minutes = PresetsRepositoryImpl.getInstance(context)
                .getUserMinutes()
                .toInt().let {
                    // Example: an offset of 125 gives 5 for local time (125 % 60) and 125 for
                    // Moscow time.
                    when (moscowFlag) {
                        true -> it
                        else -> it % 60
                    }
                }

            // A new SimpleDateFormat's calendar holds the moment it was created, so this is
            // effectively now.
            val currentDateWithMillis = dateFormat.calendar.timeInMillis

            // Example: 5 minutes removes 300000 ms. A zero offset returns the time unchanged.
            return Date(
                if (minutes != 0) currentDateWithMillis - (minutes * 1000 * 60)
                else currentDateWithMillis
            )
        }
    }

}
