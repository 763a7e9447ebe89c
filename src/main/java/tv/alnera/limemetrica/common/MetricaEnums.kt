/*
 * Groups the enums and the one sealed class that turn player, profile and settings state into the
 * fixed strings used as report values. Several enums offer getByBoolean, so callers pass a flag
 * instead of picking a constant.
 */
package tv.alnera.limemetrica.common

class MetricaEnums {
    enum class Answer(val value: String) {
        Positive("on"),
        Negative("off");

        companion object {
            fun getByBoolean(isOn: Boolean) = if(isOn) Positive else Negative
        }
    }

    enum class Quality(val value: String) {
        Auto("auto"),
        Low("lowv"),
        High("high")
    }

    enum class Time(val value: String) {
        Moscow("moscow time"),
        Local("local");

        companion object {
            fun getByBoolean(isMoscow: Boolean) = if(isMoscow) Moscow else Local
        }
    }

    enum class BaseEnumTheme(val value: String) {
        System("system"),
        Dark("dark"),
        Light("light")
    }

    /**
     * Unlike the plain enums, the system variant embeds the concrete theme it resolved to; for
     * example, SystemTheme(BaseEnumTheme.Dark) yields "system:dark".
     */
    sealed class MetricaTheme(val value: String) {
        class SystemTheme(secondaryValue: BaseEnumTheme) : MetricaTheme("system:${secondaryValue.value}")
        class DarkTheme : MetricaTheme("dark")
        class LightTheme : MetricaTheme("light")
     }

    enum class OnlineMode(val value: String) {
        Online("online"),
        Demo("demo"),
        Archive("archive");

        companion object {
            /**
             * Demo takes priority over the online flag: getByBoolean(true, true) gives Demo, and
             * only false for both gives Archive.
             */
            fun getByBoolean(isOnline: Boolean, isDemo: Boolean) = if(isDemo) Demo else if (isOnline) Online else Archive
        }
    }

    enum class Orientation(val value: String) {
        Portrait("vertical"),
        Landscape("horizontal");

        companion object {
            fun getByBoolean(isPortrait: Boolean) = if (isPortrait) Portrait else Landscape
        }
    }

    enum class Reply(val value: String) {
        Positive("yes"),
        Negative("no");

        companion object {
            fun getByBoolean(isYes: Boolean) = if(isYes) Positive else Negative
        }
    }

    enum class Profile(val value: String) {
        Base("main profile"),
        Kids("kids profile"),
        Adult("adult profile"),
    }

    enum class PinCode(val value: String) {
        Installed("установлен"),
        NotInstalled("not set")
    }

    enum class LoginByPINCode(val value: String) {
        /**
         * These are the same on/off strings that Answer uses, so a report value alone cannot tell
         * the two apart.
         */
        Included("on"),
        Shutdown("off")
    }

    enum class PromoAuthAction(val value: String) {
        Login("login"),
        Register("registration")
    }
}
