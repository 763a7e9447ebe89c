// Stand-in for the NSK ad SDK (not served): the kinds of ad block.
package nsk.ads.sdk.library.configurator.enums;

public enum AdType {
    PRE_ROLL, MID_ROLL, PAUSE_ROLL
}
