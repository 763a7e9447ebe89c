/*
 * Bundles a UserInfoData with the user's billing packs and a numeric profileId in one immutable
 * value.
 */
package alnera.ru.common.models.info

import alnera.ru.common.models.billing.PackData

data class UserInfoFullData(
    val userInfoData: UserInfoData,
    val packs: List<PackData>,
    val profileId: Long
)
