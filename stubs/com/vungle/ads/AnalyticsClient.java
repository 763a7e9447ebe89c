// Stand-in for the Vungle SDK (not served): the SDK's metrics client. The network is not served, so no metric is sent.
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.LogEntry;

public class AnalyticsClient {
    public static void d(Sdk.SDKMetric.SDKMetricType metricType, long value, LogEntry logEntry, String metaData) {
    }
}
