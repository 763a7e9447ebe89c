package alnera.ru.common.models.billing

/**
 * The content whose top subscription pack is looked up.
 */
sealed interface TopSubsLoadData
