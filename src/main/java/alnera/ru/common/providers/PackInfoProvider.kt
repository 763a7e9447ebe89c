package alnera.ru.common.providers

/**
 * Marks a source of subscription pack information; BillingRepository is one.
 */
interface PackInfoProvider
