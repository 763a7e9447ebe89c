/*
 * Builds the quality-selection list for the dialog from the channel packs and attaches it to the
 * dialog's RecyclerView. It cleans up the fragment's quality strings, marks the current entry, may
 * append a premium Full HD row, and sorts the rows. A click is sent as a fragment result under
 * quality_request_key, which the listener registered for that key receives.
 */
package valvovia.quality

import androidx.recyclerview.widget.LinearLayoutManager

import alnera.ru.ctv.Dialogs.qualityDialog.QualityAdapter
import alnera.ru.ctv.Dialogs.qualityDialog.QualityData
import alnera.ru.ctv.Dialogs.qualityDialog.QualityDialogFragment
import alnera.ru.ctv.R
import alnera.ru.ctv.databinding.DialogQualityBinding
import alnera.ru.domain.Trigger
import alnera.ru.domain.models.config.PacksChannelData

import androidx.core.os.bundleOf

class QualityListBinder(
    val fragment: QualityDialogFragment,
    val binding: DialogQualityBinding,
) : (List<PacksChannelData>) -> Unit {

    override fun invoke(packChannel: List<PacksChannelData>) = with(fragment) {
        // Strips the pixel suffix and renames the manifest's auto label. Each row keeps its
        // original list index as position, so a click can still be mapped back after sorting.
        val qualityListData = list.map {
            it.trim()
                .replace(getString(R.string.pixel_short_name), "")
                .replace(getString(R.string.auto_quality_from_manifest), getString(R.string.auto_quality_text))
        }.mapIndexed { index, qualityItem ->
            QualityData(
                quality = qualityItem.trim(),
                position = index,
                isCurrent = index == basicQualityPosition,
            )
        }.toMutableList()

        // The extra Full HD entry is only offered to users without a subscription
        if (packChannel.map { it.channelId }.contains(channelId) && viewModel?.isHaveSubscription() == false) {
            // Using list.size as the position puts it one past every real index, so it cannot
            // collide with any of them.
            qualityListData.add(
                QualityData(
                    quality = getString(R.string.full_hd_quality_size),
                    position = list.size,
                    isPremium = true,
                )
            )
            viewModel?.completeTrigger(Trigger.QUALITY)
        }

        // Auto goes first through Int.MAX_VALUE, then rows are ordered by the digits in their
        // label, descending: 1080 comes before 720. A label with no digits counts as 0 and ends up
        // last.
        val sortedQualityList = qualityListData.sortedByDescending {
            if (it.quality == getString(R.string.auto_quality_text)) Int.MAX_VALUE
            else it.quality.filter(Char::isDigit).toIntOrNull() ?: 0
        }

        // A click hands its position back to the player (the last, Full HD row gives null) and closes the dialog.
        val adapter = QualityAdapter { clickIndex ->
            fragment.requireActivity().supportFragmentManager.setFragmentResult(
                "quality_request_key",
                bundleOf("quality_click_position" to if (fragment.list.size != clickIndex) clickIndex else null)
            )
            fragment.dismiss()
        }
        adapter.qualityList = sortedQualityList

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }
}
