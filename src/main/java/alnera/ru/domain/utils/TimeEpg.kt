package alnera.ru.domain.utils

import java.util.TimeZone

object TimeEpg {

    /**
     * The device's standard offset in whole hours, as the playlist requests send it: "3" for
     * UTC+3.
     */
    @JvmStatic
    fun getTimeZone(): String = (TimeZone.getDefault().rawOffset / 1000 / 60 / 60).toString()
}
