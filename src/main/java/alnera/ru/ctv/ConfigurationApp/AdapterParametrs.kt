/*
 * Fixed sizing values for channel list adapters: per-row maxima and item sizes for plain, square
 * and line layouts, each with a separate TV value.
 */
package alnera.ru.ctv.ConfigurationApp

class AdapterParametrs {

    companion object {
        const val MAX_CHANNEL_ADAPTER = 7
        const val MAX_CHANNEL_ADAPTER_OLD = 3

        const val CHANNEL_ITEM = 190
        const val CHANNEL_ITEM_TV = 235
        const val CHANNEL_ITEM_SQUARE = 90
        const val CHANNEL_ITEM_SQUARE_TV = 140
        const val CHANNEL_ITEM_LINE = 190
        const val CHANNEL_ITEM_LINE_TV = 235

        const val MAX_CHANNEL_ADAPTER_LINE = 3
    }
}
