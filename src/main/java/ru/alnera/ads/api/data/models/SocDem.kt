package ru.alnera.ads.api.data.models

/**
 * Social-demographic values of the viewer on a channel, put into ad URLs by their names.
 */
data class SocDem(
    val channelId: Int,
    val socioDemographics: Map<String, String>
)
