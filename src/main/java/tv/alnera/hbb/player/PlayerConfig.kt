package tv.alnera.hbb.player

/**
 * Page of the TVIS player: the URL of the VPAID host page and the page background colour
 * ("#AARRGGBB" or "#RRGGBB").
 */
class PlayerConfig private constructor(
    val pageUrl: String,
    val backgroundColor: String
) {
    class Builder {
        private var pageUrl = ""
        private var backgroundColor = "#00000000"

        fun pageUrl(pageUrl: String) = apply { this.pageUrl = pageUrl }

        fun backgroundColor(backgroundColor: String) = apply { this.backgroundColor = backgroundColor }

        fun build() = PlayerConfig(pageUrl, backgroundColor)
    }
}
