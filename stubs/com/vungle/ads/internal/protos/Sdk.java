// Stand-in for the Vungle SDK (not served): the SDK's metric messages.
package com.vungle.ads.internal.protos;

public final class Sdk {
    public static final class SDKMetric {
        public enum SDKMetricType {
        }
    }
}
