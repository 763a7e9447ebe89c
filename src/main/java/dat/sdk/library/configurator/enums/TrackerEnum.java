package dat.sdk.library.configurator.enums;

/**
 * Tracker events of the SDK; each is sent to the tracker links configured under its name.
 */
public enum TrackerEnum {
    INIT_END,
    APIERROR,
    ERROR,
    ADSERROR,
    FIRST_PLAY_OR_AD,
    FORCED_RELEASE,
    HEARTBEAT,
    PAUSE_END,
    CONTENT_END,
    AD_REQUEST_NO_WRAPPER,
    CLIENT_AD_LOADED,
    CLIENT_AD_BLOCK_START,
    CLIENT_AD_BLOCK_END,
    CLIENT_AD_BLOCK_SKIP,
    CLIENT_AD_PAUSE,
    CLIENT_AD_RESUME,
    CLIENT_AD_MUTE,
    CLIENT_AD_UNMUTE,
    CLIENT_CREATIVE_START,
    CLIENT_CREATIVE_1Q,
    CLIENT_CREATIVE_2Q,
    CLIENT_CREATIVE_3Q,
    CLIENT_CREATIVE_END,
    CLIENT_STUB_START,
    CLIENT_STUB_END,
    ADVERT_CLICK
}
