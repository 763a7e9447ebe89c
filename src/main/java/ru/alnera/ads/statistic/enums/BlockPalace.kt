package ru.alnera.ads.statistic.enums

/**
 * Where in the viewing an ad block is shown; field is its name in the statistics.
 */
enum class BlockPalace(val field: String) {
    PRE("preroll"),
    MID35("midroll"),
    POST("postroll"),
    PAUSE("pauseroll"),
    EXIT("exitroll"),
    CHANNEL_LIST("channel_list")
}
