// Stand-in for the Smaato SDK (not served): the parts of the SDK a log line belongs to.
package com.smaato.sdk.core.log;

public enum LogDomain {
    CORE, BROWSER, VAST
}
