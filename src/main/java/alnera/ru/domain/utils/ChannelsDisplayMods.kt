package alnera.ru.domain.utils

/**
 * How the channel list is laid out; stored in presets by ordinal.
 */
enum class ChannelsDisplayMods {
    LINE,
    GRID;

    companion object {
        /**
         * An unknown value falls back to LINE.
         */
        fun fromInt(value: Int): ChannelsDisplayMods = entries.getOrElse(value) { LINE }
    }
}
