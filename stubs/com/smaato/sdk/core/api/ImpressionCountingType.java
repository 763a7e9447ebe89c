// Stand-in for the Smaato SDK (not served): how impressions of an ad are counted.
package com.smaato.sdk.core.api;

public enum ImpressionCountingType {
    STANDARD, VIEWABLE
}
