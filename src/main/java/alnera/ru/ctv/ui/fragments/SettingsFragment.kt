/*
 * Settings screen built on a view binding, sharing SettingsViewModel and MainViewModel with the
 * activity. onViewCreated primes the sleep-timer bar and wires each row. Region and language open
 * dialogs that call back into this fragment through its two dialog interfaces. The legal rows wait
 * for a link from MainViewModel before opening it, and share sends the text through a chooser. The
 * region list is fetched off the main thread and tied to the view by a CompositeDisposable cleared
 * in onDestroyView.
 */
package alnera.ru.ctv.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import alnera.ru.ctv.Others.LogD
import alnera.ru.ctv.Others.SettingsDialog.LanguageDialog
import alnera.ru.ctv.Others.SettingsDialog.SettingDialogInterface
import alnera.ru.ctv.Others.SettingsDialog.SettingType
import alnera.ru.ctv.Others.WebViewDialog
import alnera.ru.ctv.R
import alnera.ru.ctv.databinding.FragmentSettingsBinding
import alnera.ru.ctv.ui.dialogs.DialogRegion
import alnera.ru.ctv.ui.fragments.viewmodels.MainViewModel
import alnera.ru.ctv.ui.fragments.viewmodels.SettingsViewModel
import alnera.ru.ctv.ui.math.TLoader
import alnera.ru.domain.models.Data

/**
 * The settings screen; the sleep-timer bar shows and sets the stored timer. Region and language are chosen
 * in their dialogs; the legal documents open from the config's links; the app is shared with the
 * config's text.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(), SettingDialogInterface,
    DialogRegion.DialogRegionInterface {

    private lateinit var viewModel: SettingsViewModel

    /**
     * Holds only the region-list request, so clearing it with the view keeps a region dialog from
     * opening for a view that is gone.
     */
    private val disposables = CompositeDisposable()

    override fun isAdaptiveTheme(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setBinding(FragmentSettingsBinding.inflate(inflater, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        // A disabled timer shows as 0 rather than the stored time. For example, timerFlag false
        // with timerTime 30 puts the bar at 0.
        binding.seekTimerBar.progress = if (viewModel.timerFlag) viewModel.timerTime else 0
        // The listener is attached after the bar is primed, so setting the initial progress does
        // not write back. After that, each change, including every step of a drag, goes to
        // setTimer, and fromUser is ignored.
        binding.seekTimerBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = viewModel.setTimer(progress)

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        val mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.settingsRegion.setOnClickListener { showRegions() }
        binding.settingsLanguage.setOnClickListener {
            LanguageDialog(requireContext(), viewModel.languages, viewModel.language)
                .apply { setSettingsDialogInterface(this@SettingsFragment) }
                .show()
        }
        binding.settingsPrivacyPolicy.setOnClickListener {
            openDocument(mainViewModel.privacyPolicy, getString(R.string.personal_data_processing_policy))
        }
        binding.settingsUserAgreement.setOnClickListener {
            openDocument(mainViewModel.userAgreement, getString(R.string.terms_of_use))
        }
        binding.settingsShare.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, mainViewModel.shareText)
            startActivity(Intent.createChooser(send, getString(R.string.settings_share)))
        }
    }

    override fun onDestroyView() {
        // clear rather than dispose, so the container still accepts new requests if the view is
        // created again.
        disposables.clear()
        super.onDestroyView()
    }

    private fun showRegions() {
        // getRegions runs on an io thread and its result comes back on the main thread. Only a
        // Data.Info result opens the dialog; other results are dropped and errors are only logged.
        disposables.add(
            viewModel.getRegions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ regions ->
                    if (regions is Data.Info) {
                        DialogRegion().apply { setDialogRegionInterface(this@SettingsFragment) }
                            .showDialogRegion(requireContext(), TLoader.getTheme(context), regions.item, tvMode)
                    }
                }, { LogD.e(TAG, "regions: ${it.message}") })
        )
    }

    /**
     * Saves the region; a changed one reloads the playlist for it, even after the screen closes.
     */
    override fun userAcceptRegion(new_user_region: Int, region_name: String?) {
        // A null region name is saved as an empty string. When setUserRegion returns null, nothing
        // is subscribed.
        viewModel.setUserRegion(new_user_region, region_name.orEmpty())
            ?.subscribe({ LogD.d(TAG, "playlist reloaded for region $new_user_region") }, { LogD.e(TAG, "region playlist: ${it.message}") })
    }

    /**
     * The picked language is saved and the activity recreated, so its context takes the new locale.
     */
    override fun onSettingUpdated(settingType: SettingType, position: Int) {
        // Only the language setting is handled here; any other SettingType is ignored.
        when (settingType) {
            SettingType.Language -> {
                // position indexes viewModel.languages, the same list the dialog was built from.
                // The language is saved before recreate so that the new activity reads it.
                viewModel.setLanguage(viewModel.languages[position])
                requireActivity().recreate()
            }
        }
    }

    /**
     * Opens the document once its link is known.
     */
    private fun openDocument(url: LiveData<String>, title: String) {
        // Observing with the view's lifecycle stops delivery once the view is destroyed. If the
        // link is already known, LiveData delivers it as soon as the observer becomes active.
        url.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(value: String) {
                // Removing itself on the first value opens the document once per tap, instead of
                // again each time the link changes.
                url.removeObserver(this)
                WebViewDialog().show(requireContext(), value, title)
            }
        })
    }

    companion object {
        private const val TAG = "SettingsFragment"
    }
}
