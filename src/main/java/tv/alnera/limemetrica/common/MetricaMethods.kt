/*
 * Helper conversions for report values: a platform name taken from a version suffix, an age bucket
 * and a gender string.
 */
package tv.alnera.limemetrica.common

import alnera.ru.common.models.enums.UserGender

class MetricaMethods {
    companion object {

        @JvmStatic
        fun getPlatform(isTvMode: Boolean, version: String?): String {
            // Two-letter suffixes are tested before one-letter ones, case-insensitively and after
            // trimming. For example, "5.1.2RS" gives rustore, and a null version gives android.
            val platform = when {
                (version?.substring(version.length - 2)?.trim()?.equals("NS", true)) == true -> "nashstore"
                (version?.substring(version.length - 2)?.trim()?.equals("RS", true)) == true -> "rustore"
                (version?.substring(version.length - 2)?.trim()?.equals("LP", true)) == true -> "limeplay"
                (version?.substring(version.length - 1)?.trim()?.equals("S", true)) == true -> "sberbank"
                (version?.substring(version.length - 1)?.trim()?.equals("H", true)) == true -> "huawei"
                (version?.substring(version.length - 1)?.trim()?.equals("A", true)) == true -> "aptoide"
                (version?.substring(version.length - 1)?.trim()?.equals("G", true)) == true -> "getapps"
                else -> "android"
            }

            // TV mode appends ".tv", for example "huawei.tv".
            return if (isTvMode) {
                "$platform.tv"
            } else {
                platform
            }
        }

        /**
         * Upper bounds are exclusive: 24 falls in "18 to 24", while 25 moves to the next bucket.
         * Negative ages land in "under 18".
         */
        fun userAgeToString(userAge: Int): String = when {
            userAge < 18 -> "under 18"
            userAge < 25 -> "18 to 24"
            userAge < 35 -> "25 to 34"
            userAge < 45 -> "35 to 44"
            userAge < 55 -> "45 to 54"
            userAge < 65 -> "55 to 64"
            else -> "65 and older"
        }

        /**
         * Only MALE and FEMALE map to text; any other value returns null for callers to handle.
         */
        fun userGenderToString(userGender: UserGender): String? {
            return when (userGender) {
                UserGender.MALE -> "male"
                UserGender.FEMALE -> "female"
                else -> null
            }
        }
    }
}
