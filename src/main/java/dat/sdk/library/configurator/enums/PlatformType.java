package dat.sdk.library.configurator.enums;

/**
 * Platform reported with every tracker event.
 */
public enum PlatformType {
    ANDROID,
    ANDROID_TV
}
