package valvovia.errors

import alnera.ru.ctv.ui.fragments.viewmodels.VideoViewModel
import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.utils.LogD

@Suppress("ClassName", "SetWarning", "unused", "UNCHECKED_CAST")
suspend fun bravivioLog(
    bravivioPosition: Long,
    viewModel: VideoViewModel,
    profileType: ProfileType,
    channel: ChannelData
) {
    // Bravivio is off for KIDS profiles and for positions of zero or less. For example, position 0
    // disables it for every profile.
    viewModel.isBravivioEnabled = profileType != ProfileType.KIDS && bravivioPosition > 0L
    LogD.d(
        "BRAVIVIO_LOGIC",
        "Получено во FLOW из БД ${channel.ruName}:${channel.id} " + "bravivio enabled: ${viewModel.isBravivioEnabled}"
    )
}
