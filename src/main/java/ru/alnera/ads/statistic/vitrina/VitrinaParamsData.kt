/*
 * Per-creative statistics parameters; creativeNum defaults to one past VitrinaParams.creativeNum,
 * and the no-banner flag is stored as "1", "0" or null.
 */
package ru.alnera.ads.statistic.vitrina

data class VitrinaParamsData(
    var creativeNum: Int? = VitrinaParams.creativeNum + 1,
    var adRequestNum: Int? = null,
    var adCreativeBannerId: String? = null,
    var creativeSrcUrl: String? = null,
    var creativeSrcType: String? = null,
    var vastUrl: String? = null,
    var isNoBanner: String? = null
){
    fun setIsNoBanner(value: Boolean?){
        this.isNoBanner = try {
            value?.let { if (it) "1" else "0" }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

 /**
  * The JVM rename avoids a clash with the isNoBanner property setter; any text other than exact
  * "true" or "false" clears the flag.
  */
 @JvmName("setIsNoBannerText")
 fun setIsNoBanner(value: String) = when(value){
        "true" -> this.setIsNoBanner(true)
        "false" -> this.setIsNoBanner(false)
        else -> this.setIsNoBanner(null)
    }
}
