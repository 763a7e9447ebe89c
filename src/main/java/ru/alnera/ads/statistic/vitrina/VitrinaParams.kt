package ru.alnera.ads.statistic.vitrina

/**
 * Counters of the vitrina statistics for this app run: creatives shown and ads requested.
 */
object VitrinaParams {
    @JvmField
    var creativeNum: Int = 0

    @JvmField
    var adRequestNum: Int = 0
}

/**
 * Counts one more shown creative and gives this data its number.
 */
fun VitrinaParamsData.incrementCreativeNum() {
    VitrinaParams.creativeNum += 1
    creativeNum = VitrinaParams.creativeNum
}

/**
 * Counts one more ad request and gives this data its number.
 */
fun VitrinaParamsData.incrementRequestNum() {
    VitrinaParams.adRequestNum += 1
    adRequestNum = VitrinaParams.adRequestNum
}
