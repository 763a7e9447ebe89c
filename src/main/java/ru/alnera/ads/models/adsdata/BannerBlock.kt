/*
 * Ad block that adds two width fractions to the AdsBlock fields; by default widthPercent is 0.5
 * and maxWidthPercent is 1.0.
 */
package ru.alnera.ads.models.adsdata

class BannerBlock(id: String, url: String, code: String, typeSdk: String,
                  typeIdentity: String,
                  enableCache: Boolean, sort: Int, applovinSdkKey: String?, val widthPercent: Double = 0.5 , val maxWidthPercent: Double = 1.0)
    : AdsBlock(id, url, code, typeSdk, typeIdentity, enableCache, sort, applovinSdkKey) {

}
