package ads.mode

/**
 * Which player a VAST manager is using: its IMA views (DEFAULT) or the Yandex instream ads (YANDEX).
 */
enum class PlaybackMode {
    DEFAULT,
    YANDEX
}
