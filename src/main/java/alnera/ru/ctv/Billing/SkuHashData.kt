/*
 * getSkuList runs every period through getSkuId in enum order, so ids come out as one, three, then
 * six months.
 */
package alnera.ru.ctv.Billing

import tv.alnera.androidbillingmodule.service.EnumPaymentService

/**
 * The subscription periods on sale and their product ids in each payment service.
 */
class SkuHashData {

    enum class Sku {
        oneMonth,
        threeMounts,
        sixMounts
    }

    fun getSkuId(service: EnumPaymentService, sku: Sku): String = when (service) {
        // Huawei ids get a prefix, so threeMounts gives huawei_premium_3_months; every other
        // service uses the bare name.
        EnumPaymentService.huawei -> "huawei_" + skuName(sku)
        else -> skuName(sku)
    }

    fun getSkuList(service: EnumPaymentService): List<String> = Sku.values().map { getSkuId(service, it) }

    private fun skuName(sku: Sku): String = when (sku) {
        Sku.oneMonth -> "premium_1_month"
        Sku.threeMounts -> "premium_3_months"
        Sku.sixMounts -> "premium_6_months"
    }
}
