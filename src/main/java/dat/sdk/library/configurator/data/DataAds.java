/*
 * Holds ad entries grouped by AdType, each link already filled with SDK and device parameters, and
 * builds VAST request URLs and per-ad call budgets from them. The constructor copies a source map,
 * rebuilding every Ad through replaceParamsInAdUrl, and getUrl later fills the per-request
 * placeholders for spot, duration and session. Each Ad carries a call counter that starts at zero,
 * so resetAdTypeCountAvailable must run for a type before isAdTypeHaveAvailableAds or
 * Ad.provideOneCall report anything available.
 */
package dat.sdk.library.configurator.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dat.sdk.library.configurator.enums.AdType;
import dat.sdk.library.libsettings.globalparams.GlobalParamsSdk;
import dat.sdk.library.utils.UrlUtils;

import ads.configurator.AdsConfigurator;

import j$.util.Objects;

import java.io.Serializable;
import java.util.ArrayList;

import ads.model.PlaybackMode;

/**
 * Ads grouped by ad type, with SDK parameters substituted into their links.
 */
public final class DataAds implements Serializable {
    private final AdsMap adsMap = new AdsMap();

    public DataAds(@NonNull final AdsMap adsMap, @NonNull GlobalParamsSdk globalParamsSdk, Boolean isBigScreen) {
        final ArrayList<AdType> keys = new ArrayList<>(adsMap.keySet());
        for (int i = 0; i < keys.size(); ++i) {
            AdType key = keys.get(i);
            final AdList ads = adsMap.get(key);
            final AdList newAdList = new AdList();
            // A key mapped to null makes requireNonNull throw a NullPointerException, which aborts
            // construction.
            for (int j = 0; j < Objects.requireNonNull(ads).size(); ++j) {
                final Ad ad = ads.get(j);
                // Every field but the link is copied as is; the new Ad starts with countAvailable
                // zero and adFailed false, whatever state the source Ad had.
                newAdList.add(new Ad(replaceParamsInAdUrl(globalParamsSdk, ad.getLink(), isBigScreen),
                        ad.getVastId(), ad.getCategory(), ad.getBlockId(), ad.getCallLimit(), ad.getSellerId()));
            }
            this.adsMap.put(key, newAdList);
        }

    }

    /**
     * Swaps each fixed {{NAME}} token for its value through regex replaceAll, so every occurrence
     * is replaced and a token missing from the url is left alone; with isBigScreen true,
     * "bs={{BIGSCREEN}}" becomes "bs=1", and a null isBigScreen would throw when unboxed.
     */
    @NonNull
    private String replaceParamsInAdUrl(@NonNull GlobalParamsSdk globalParamsSdk, @NonNull String url, Boolean isBigScreen) {
        return  url.replaceAll("\\{\\{GAID\\}\\}", globalParamsSdk.getGaid())
                .replaceAll("\\{\\{SID\\}\\}", AdsConfigurator.ssid)
                .replaceAll("\\{\\{HUAWEI_OAID\\}\\}", globalParamsSdk.getHuaweiOaid())
                .replaceAll("\\{\\{LMT\\}\\}", globalParamsSdk.getLmt())
                .replaceAll("\\{\\{BUNDLEID\\}\\}", globalParamsSdk.getBundleId())
                .replaceAll("\\{\\{IFA\\}\\}", TrackerHash.getIfa(globalParamsSdk))
                .replaceAll("\\{\\{IFATYPE\\}\\}", globalParamsSdk.getIfatype())
                .replaceAll("\\{\\{UID\\}\\}", globalParamsSdk.getUid())
                .replaceAll("\\{\\{BIGSCREEN\\}\\}",String.valueOf(isBigScreen ? 1 : 0));
    }

    /**
     * Get link for calling vast for needed ad.
     *
     * @param type       AdsType of ad that we're asking for {@link AdType}.
     * @param arraySpot  number of ads with the same type(get them by starting with "0").
     * @param spotId     id of that advertisement spot.
     * @param durationMs duration of video content; 0 leaves the duration empty.
     * @return full url for vast.
     */
    public String getUrl(final AdType type, final int arraySpot, final int spotId, final long durationMs, final String sessionId) {
        final AdList ads = adsMap.get(type);
        // Zero turns {{DURATION}} into an empty value, while 30000 becomes "30000".
        final String duration = durationMs == 0 ? "" : String.valueOf(durationMs);

        // With no list for the type the base url is empty and still passes through prepareUrl;
        // otherwise arraySpot indexes the type's list, and spotId 3 turns {{SPOTID}} into "3".
        final String baseUrl = ads != null ?
                ads.get(arraySpot)
                        .getLink()
                        .replaceAll("\\{\\{SPOTID\\}\\}", String.valueOf(spotId))
                        .replaceAll("\\{\\{DURATION\\}\\}", duration)
                        .replaceAll("\\{\\{UPID\\}\\}", sessionId)
                : "";
        return UrlUtils.prepareUrl(baseUrl);
    }

    @Nullable
    public Ad getAd(final AdType adType, @Nullable final Integer arraySpot) {
        final AdList ads = adsMap.get(adType);
        // Null is returned for an unknown type, a null spot, or a spot at or beyond the list size.
        if (ads == null || arraySpot == null || arraySpot >= ads.size())
            return null;
        return ads.get(arraySpot);
    }

    public int getAdListSize(AdType adType) {
        final AdList ads = adsMap.get(adType);
        return ads == null ? 0 : ads.size();
    }

    /**
     * True as soon as one ad of the type has calls left; false for an unknown type or before any
     * reset, since counters start at zero.
     */
    public boolean isAdTypeHaveAvailableAds(AdType adType) {
        final AdList adList = adsMap.get(adType);
        if (adList != null) {
            for (Ad ad : adList) {
                if (Ad.countAvailableOf(ad) > 0)
                    return true;
            }
        }
        return false;
    }

    /**
     * Refills every ad of the type to its call limit and clears its failed flag; an unknown type
     * is ignored.
     */
    public void resetAdTypeCountAvailable(AdType adType) {
        final AdList adList = adsMap.get(adType);
        if (adList != null) {
            for (Ad ad : adList) {
                ad.resetCountAvailable();
            }
        }
    }

    /**
     * Represents ads parameters {@link AdsMap} for certain ad spot.
     */
    public static final class Ad implements Serializable {
        private final String link;

        private final int vastId;

        private final PlaybackMode category;

        private final int blockId;

        private final int callLimit;

        private final int sellerId;

        /**
         * Calls left for this ad: zero until resetCountAvailable runs, lowered by one per
         * successful provideOneCall and forced to zero by zeroCountAvailable.
         */
        private int countAvailable = 0;

        private boolean adFailed = false;

        public Ad(@NonNull final String link, int vastId, @NonNull PlaybackMode category, int blockId, int callLimit, int sellerId) {
            this.link = link;
            this.vastId = vastId;
            this.category = category;
            this.blockId = blockId;
            this.callLimit = callLimit;
            this.sellerId = sellerId;
        }

        public static int countAvailableOf(Ad ad) {
            return ad.countAvailable;
        }

        public void adFailed() {
            adFailed = true;
        }

        public int getBlockId() {
            return blockId;
        }

        public int getCallLimit() {
            return callLimit;
        }

        public PlaybackMode getCategory() {
            return category;
        }

        public String getLink() {
            return link;
        }

        public int getSellerId() {
            return sellerId;
        }

        public int getVastId() {
            return vastId;
        }

        public boolean isAdFailed() {
            return adFailed;
        }

        public boolean isAvailable() {
            return countAvailable > 0;
        }

        /**
         * Spends one call if any remain and reports whether it did; with countAvailable 1, the
         * first call returns true and leaves 0, and the next returns false.
         */
        public boolean provideOneCall() {
            if (isAvailable()) {
                --countAvailable;
                return true;
            }
            return false;
        }

        public void resetCountAvailable() {
            adFailed = false;
            // A callLimit of 0 is treated as 50 calls, and any other limit is used as is, so
            // callLimit 3 allows three successful provideOneCall calls.
            countAvailable = callLimit == 0 ? 50 : callLimit;
        }

        @NonNull
        @Override
        public String toString() {
            return "Ad{" +
                    ", vastId=" + vastId +
                    ", link='" + link + '\'' +
                    ", category=" + category +
                    ", blockId=" + blockId +
                    ", callLimit=" + callLimit +
                    ", sellerId=" + sellerId +
                    '}';
        }

        /**
         * Exhausts the ad and marks it failed, so isAvailable stays false until the next reset.
         */
        public void zeroCountAvailable() {
            countAvailable = 0;
            adFailed();
        }
    }
}
