// Stand-in for the Vungle SDK (not served): the placement details the SDK attaches to a metric.
package com.vungle.ads.internal.util;

public class LogEntry {
}
