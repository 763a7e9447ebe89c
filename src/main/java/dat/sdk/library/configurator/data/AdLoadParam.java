/*
 * Immutable value built once for each VAST request. The constructor turns the ad type into its
 * spot-type string and the int ids into decimal strings, so readers get text that fits straight
 * into placeholders, while vastId and vastBlockId stay ints. Only getters follow, so nothing
 * changes after construction.
 */
package dat.sdk.library.configurator.data;

import dat.sdk.library.configurator.enums.AdType;

/**
 * One VAST request of an ad block: the tag and the values its request event puts into the tracker
 * placeholders. Numbers are kept as the strings the placeholders take.
 */
public final class AdLoadParam {
    private final int vastId;
    private final String vastUrl;
    private final String vastBlockUid;
    private final int vastBlockId;
    private final String spotType;
    private final String spotId;
    private final String sellerId;
    private final String adSystemSeq;
    private final String upidFromTag;
    private final String contentCategory;
    private final String contentTheme;

    /**
     * The three int arguments after adType are spotId, sellerId and adSystemSeq in that order;
     * because they share a type, swapping two of them still compiles.
     */
    public AdLoadParam(int vastId, String vastUrl, String vastBlockUid, int vastBlockId, AdType adType,
                       int spotId, int sellerId, int adSystemSeq, String upidFromTag,
                       String contentCategory, String contentTheme) {
        this.vastId = vastId;
        this.vastUrl = vastUrl;
        this.vastBlockUid = vastBlockUid;
        this.vastBlockId = vastBlockId;
        // Reads the string through getAdType(), so a null adType throws NullPointerException here.
        this.spotType = adType.getAdType();
        // String.valueOf gives plain decimal text, so 42 becomes "42" and -1 becomes "-1".
        this.spotId = String.valueOf(spotId);
        this.sellerId = String.valueOf(sellerId);
        this.adSystemSeq = String.valueOf(adSystemSeq);
        // Stored as given, with no null check, which also holds for the vast and content strings.
        this.upidFromTag = upidFromTag;
        this.contentCategory = contentCategory;
        this.contentTheme = contentTheme;
    }

    public int getVastId() {
        return vastId;
    }

    public String getVastUrl() {
        return vastUrl;
    }

    public String getVastBlockUid() {
        return vastBlockUid;
    }

    public int getVastBlockId() {
        return vastBlockId;
    }

    public String getSpotType() {
        return spotType;
    }

    public String getSpotId() {
        return spotId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getAdSystemSeq() {
        return adSystemSeq;
    }

    public String getUpidFromTag() {
        return upidFromTag;
    }

    public String getContentCategory() {
        return contentCategory;
    }

    public String getContentTheme() {
        return contentTheme;
    }
}
