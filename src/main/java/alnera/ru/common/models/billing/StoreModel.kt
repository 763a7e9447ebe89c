package alnera.ru.common.models.billing

/**
 * The store a purchase was made in.
 */
enum class StoreModel {
    Google,
    Huawei,
    YooKassa
}
