package ads.model;

/**
 * How an ad of the config is played: DEFAULT through the VAST loaders, YANDEX through the Yandex
 * instream loader (the loaders branch on the ordinal).
 */
public enum PlaybackMode {
    DEFAULT,
    YANDEX
}
