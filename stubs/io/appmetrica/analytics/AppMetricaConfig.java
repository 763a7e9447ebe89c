// Stand-in for AppMetrica's activation config (io.appmetrica.analytics.AppMetricaConfig): a plain
// holder of the values set on its builder.
package io.appmetrica.analytics;

/**
 * Holds only the API key and two tracking flags; the public AppMetricaConfig also carries other
 * settings, such as session timeout and app version.
 */
public final class AppMetricaConfig {
    public final String apiKey;
    public final Boolean revenueAutoTrackingEnabled;
    public final Boolean locationTracking;

    private AppMetricaConfig(Builder builder) {
        this.apiKey = builder.apiKey;
        this.revenueAutoTrackingEnabled = builder.revenueAutoTrackingEnabled;
        this.locationTracking = builder.locationTracking;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        private Boolean revenueAutoTrackingEnabled;
        private Boolean locationTracking;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withRevenueAutoTrackingEnabled(boolean enabled) {
            this.revenueAutoTrackingEnabled = enabled;
            return this;
        }

        public Builder withLocationTracking(boolean enabled) {
            this.locationTracking = enabled;
            return this;
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig(this);
        }
    }
}
