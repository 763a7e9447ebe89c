// Stand-in for the Smaato SDK (not served): the errors of a banner; the network is not served, so none is named.
package com.smaato.sdk.banner.widget;

public enum BannerError {
}
