/*
 * Adapts a Kotlin function to an RxJava Consumer. Each received value is dispatched by kind to one
 * static helper on a view model or repository, or passed straight to the handler. Kind and handler
 * must match, because many branches cast handler to a specific callback class before forwarding.
 */
package valvovia.errors

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1
import alnera.ru.ctv.ui.fragments.viewmodels.MainViewModel
import alnera.ru.ctv.ui.fragments.viewmodels.SettingsViewModel
import alnera.ru.ctv.ui.fragments.viewmodels.SidebarViewModel
import alnera.ru.ctv.ui.fragments.viewmodels.VideoViewModel
import alnera.ru.data.repository.ChannelRepositoryImpl
import alnera.ru.data.repository.FavouritesRepositoryImpl
import alnera.ru.data.repository.PlaylistRepositoryImpl

@Suppress("ClassName", "SetWarning", "unused", "UNCHECKED_CAST")
class ViewModelCallbackConsumer(val kind: Int, val handler: Function1<Any?, Any?>) : Consumer<Any?> {

    override fun accept(t: Any?) {
        // Kinds 0–7 go to MainViewModel, 8–12 to SettingsViewModel, 13–17 to SidebarViewModel,
        // 18–21 to VideoViewModel and 24–27 to repositories; any kind outside 0–27 reaches
        // PlaylistRepositoryImpl.acceptEvent.
        when (kind) {
            0 -> {
                // A handler of the wrong class throws ClassCastException here, before the helper
                // is called.
                MainViewModel.forwardResult(handler as MainViewModelCallback, t)
            }
            1 -> {
                // Value-first helpers like this one take the handler uncast, so this class does no
                // type check on it.
                MainViewModel.acceptValue(t, handler)
            }
            2 -> {
                MainViewModel.forwardUpdate(handler as MainViewModelCallback, t)
            }
            3 -> {
                MainViewModel.forwardEvent(handler as MainViewModelCallback, t)
            }
            4 -> {
                MainViewModel.acceptUpdate(t, handler)
            }
            5 -> {
                MainViewModel.forwardState(handler as MainViewModelUpdateCallback, t)
            }
            6 -> {
                MainViewModel.forwardData(handler as MainViewModelCallback, t)
            }
            7 -> {
                MainViewModel.acceptEvent(t, handler)
            }
            8 -> {
                SettingsViewModel.forwardResult(handler as SettingsViewModelCallback, t)
            }
            9 -> {
                SettingsViewModel.forwardUpdate(handler as SettingsViewModelUpdateCallback, t)
            }
            10 -> {
                SettingsViewModel.forwardState(handler as SettingsViewModelStateCallback, t)
            }
            11 -> {
                SettingsViewModel.forwardData(handler as SettingsViewModelResultCallback, t)
            }
            12 -> {
                SettingsViewModel.forwardEvent(handler as SettingsViewModelUpdateCallback, t)
            }
            13 -> {
                SidebarViewModel.forwardResult(handler as SidebarViewModelCallback, t)
            }
            14 -> {
                SidebarViewModel.forwardUpdate(handler as SidebarViewModelCallback, t)
            }
            15 -> {
                SidebarViewModel.forwardState(handler as SidebarViewModelUpdateCallback, t)
            }
            16 -> {
                SidebarViewModel.forwardEvent(handler as SidebarViewModelCallback, t)
            }
            17 -> {
                SidebarViewModel.forwardData(handler as SidebarViewModelCallback, t)
            }
            18 -> {
                // VideoViewModelCallback instances reach their helper through kind 18.
                VideoViewModel.forwardResult(handler as VideoViewModelCallback, t)
            }
            19 -> {
                VideoViewModel.acceptValue(t, handler)
            }
            20 -> {
                // Kinds 20 and 21 both require a BravivioResultHandler.
                VideoViewModel.forwardUpdate(handler as BravivioResultHandler, t)
            }
            21 -> {
                VideoViewModel.forwardState(handler as BravivioResultHandler, t)
            }
            22 -> {
                // Kinds 22 and 23 skip any helper and call the handler directly;
                // VideoViewModelCallback uses 22 for channel results and 23 for errors.
                handler.invoke(t)
            }
            23 -> {
                handler.invoke(t)
            }
            24 -> {
                // Repository kinds 24–27 and the default all pass the value first, then the
                // handler.
                ChannelRepositoryImpl.acceptValue(t, handler)
            }
            25 -> {
                FavouritesRepositoryImpl.acceptValue(t, handler)
            }
            26 -> {
                PlaylistRepositoryImpl.acceptValue(t, handler)
            }
            27 -> {
                PlaylistRepositoryImpl.acceptUpdate(t, handler)
            }
            else -> {
                PlaylistRepositoryImpl.acceptEvent(t, handler)
            }
        }
    }
}
