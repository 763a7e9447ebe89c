// Stand-in for AppMetrica's startup parameters callback (io.appmetrica.analytics.StartupParamsCallback).
package io.appmetrica.analytics;

public interface StartupParamsCallback {

    void onReceive(Result result);

    void onRequestError(Reason reason, Result result);

    /**
     * Only a device ID here; the public Result also carries the UUID and other startup parameters.
     */
    final class Result {
        public final String deviceId;

        public Result(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    final class Reason {
        public static final Reason UNKNOWN = new Reason("UNKNOWN");

        public final String value;

        public Reason(String value) {
            this.value = value;
        }
    }
}
