// Stand-in for AppMetrica's ad revenue record (io.appmetrica.analytics.AdRevenue): a plain holder of
// the values set on its builder.
package io.appmetrica.analytics;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Map;

public final class AdRevenue {
    public final BigDecimal adRevenue;
    public final Currency currency;
    public final String adNetwork;
    public final String adPlacementId;
    public final String adPlacementName;
    public final AdType adType;
    public final String adUnitId;
    public final String adUnitName;
    public final String precision;
    public final Map<String, String> payload;

    private AdRevenue(Builder builder) {
        this.adRevenue = builder.adRevenue;
        this.currency = builder.currency;
        this.adNetwork = builder.adNetwork;
        this.adPlacementId = builder.adPlacementId;
        this.adPlacementName = builder.adPlacementName;
        this.adType = builder.adType;
        this.adUnitId = builder.adUnitId;
        this.adUnitName = builder.adUnitName;
        this.precision = builder.precision;
        this.payload = builder.payload;
    }

    public static Builder newBuilder(BigDecimal adRevenue, Currency currency) {
        return new Builder(adRevenue, currency);
    }

    public static final class Builder {
        private final BigDecimal adRevenue;
        private final Currency currency;
        private String adNetwork;
        private String adPlacementId;
        private String adPlacementName;
        private AdType adType;
        private String adUnitId;
        private String adUnitName;
        private String precision;
        private Map<String, String> payload;

        private Builder(BigDecimal adRevenue, Currency currency) {
            this.adRevenue = adRevenue;
            this.currency = currency;
        }

        public Builder withAdNetwork(String adNetwork) {
            this.adNetwork = adNetwork;
            return this;
        }

        public Builder withAdPlacementId(String adPlacementId) {
            this.adPlacementId = adPlacementId;
            return this;
        }

        public Builder withAdPlacementName(String adPlacementName) {
            this.adPlacementName = adPlacementName;
            return this;
        }

        public Builder withAdType(AdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder withAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder withAdUnitName(String adUnitName) {
            this.adUnitName = adUnitName;
            return this;
        }

        public Builder withPrecision(String precision) {
            this.precision = precision;
            return this;
        }

        public Builder withPayload(Map<String, String> payload) {
            this.payload = payload;
            return this;
        }

        public AdRevenue build() {
            return new AdRevenue(this);
        }
    }
}
