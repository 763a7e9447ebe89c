/*
 * Shows a bottom-anchored dialog listing stream qualities for one channel. newInstance stores the
 * channel ID, the basic position and the quality labels in the arguments. onCreateView reads them
 * back under the same keys, builds a QualityViewModel and binds its premium-channel LiveData to
 * the layout through QualityListBinder. A downward drag on the touch container dismisses the
 * dialog, and onDestroy releases the view model.
 */
package alnera.ru.ctv.Dialogs.qualityDialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import alnera.ru.ctv.Fragments.BaseDialogFragment
import alnera.ru.ctv.ViewModels.QualityViewModel
import alnera.ru.ctv.databinding.DialogQualityBinding
import alnera.ru.domain.ManualDI
import valvovia.quality.QualityListBinder

class QualityDialogFragment : BaseDialogFragment() {
    /**
     * This is false both before the dialog exists and after it is gone.
     */
    val isShowing: Boolean
        get() = dialog?.isShowing ?: false

    @JvmField
    var viewModel: QualityViewModel? = null

    @JvmField
    var channelId = ""
    @JvmField
    var basicQualityPosition = -1
    @JvmField
    var list = arrayOf<String>()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The keys match those written by newInstance. If the lookup yields null, the field keeps
        // its current value.
        channelId = getFromBundle(savedInstanceState, "quality_channel_id") as String? ?: channelId
        basicQualityPosition = getFromBundle(savedInstanceState, "quality_position") as Int? ?: basicQualityPosition
        list = getFromBundle(savedInstanceState, "quality_array") as Array<String>? ?: list

        // A new view model is obtained on every view creation, and only onDestroy releases it.
        viewModel = ManualDI.provideQualityViewModel(requireContext())

        val binding = DialogQualityBinding.inflate(inflater, container, false)

        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, even
        // though the fragment may live on.
        viewModel?.channelsWithPremiumQuality?.observe(
            viewLifecycleOwner,
            QualityListBinder(this,  binding)
        )

        // swipe down closes the dialog
        binding.touchContainer.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // downY holds the press point, which the following move events in the same gesture
                // measure against.
                downY = event.y
            } else if (event.action == MotionEvent.ACTION_MOVE && event.y - downY > 100) {
                // The dialog closes once the finger moves more than 100 px below the press. For
                // example, a press at y=200 followed by a move to y=310 is 110 px and dismisses
                // it.
                dismiss()
            }
            // Returning true consumes every touch on the container, including ones that do not
            // close the dialog.
            true
        }

        return binding.root
    }
    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        viewModel?.destroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // A transparent background and bottom gravity make the layout itself the visible sheet,
        // and the dialog keeps the screen on while it is shown.
        dialog?.window?.let {
            it.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), android.R.color.transparent))
            it.setGravity(Gravity.BOTTOM)
            it.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private var downY = 0f

    companion object {
        const val FRAGMENT_TAG = "QualityDialogFragment"

        @JvmStatic
        fun newInstance(
            channelId: String,
            basicQualityPosition: Int,
            list: Array<String>
        ): QualityDialogFragment {
            val fragment = QualityDialogFragment()
            // These keys must stay identical to the ones onCreateView reads.
            val bundle = bundleOf(
                "quality_channel_id" to channelId,
                "quality_position" to basicQualityPosition,
                "quality_array" to list
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
