/*
 * Carries an Int service id as another TopSubsLoadData variant.
 */
package alnera.ru.common.models.billing

data class TopSubsVodLoadData(
    val serviceId: Int
) : TopSubsLoadData
