package alnera.ru.ctv.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import alnera.ru.ctv.databinding.FragmentSettingsBinding
import alnera.ru.ctv.ui.fragments.viewmodels.SettingsViewModel

/**
 * The settings screen; the sleep-timer bar shows the stored timer.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    private lateinit var viewModel: SettingsViewModel

    override fun isAdaptiveTheme(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setBinding(FragmentSettingsBinding.inflate(inflater, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        binding.seekTimerBar.progress = if (viewModel.timerFlag) viewModel.timerTime else 0
    }
}
