// Stand-in for the NSK ad SDK (not served): the tracker events the SDK reports.
package nsk.ads.sdk.library.configurator.enums;

public enum TrackerEnum {
    CONTENT_END
}
