package alnera.ru.ctv.ui.fragments.viewmodels

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import alnera.ru.domain.PresetsRepository

/**
 * Base of the screens' view models: the theme setting and the subscriptions that end with the
 * view model.
 */
abstract class BaseViewModel(private val presetsRepository: PresetsRepository) : ViewModel() {

    protected val compositeDisposable = CompositeDisposable()

    fun isAdaptiveTheme(tvMode: Boolean): Boolean = presetsRepository.isAdaptiveTheme(tvMode)

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
