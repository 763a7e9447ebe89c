/*
 * Handles VideoViewModel results by kind. Kind 0 posts the channel ids of quality packs to
 * qualityChannels. Kind 1 fetches the channels of the first pack and feeds them back into a kind 0
 * callback. Any other kind posts an EPG DataState to _epgLiveData.
 */
package valvovia.errors

import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.functions.Function1
import alnera.ru.common.utils.DataState
import alnera.ru.ctv.ui.fragments.viewmodels.VideoViewModel
import alnera.ru.domain.models.config.PackData
import alnera.ru.domain.models.config.PacksChannelData

class VideoViewModelCallback(val viewModel: VideoViewModel, val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val list = p1 as List<PacksChannelData>
                // postValue is used because kind 0 runs on an io thread when reached through kind
                // 1's subscription.
                viewModel.qualityChannels.postValue(list.map { it.channelId })
                return Unit
            }
            1 -> {
                val list = p1 as List<PackData>
                // An empty pack list requests nothing, and only the first pack is used: with packs
                // A and B, only A's channels are fetched.
                list.firstOrNull()?.let {
                    viewModel.configUseCase.getChannelsByPackDataId(it.packId)
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            ViewModelCallbackConsumer(
                                22,
                                VideoViewModelCallback(
                                    viewModel,
                                    0
                                )
                            ), ViewModelCallbackConsumer(23, ChannelsByPackErrorCallback.instance)
                        )
                    return Unit
                }

                return Unit
            }
            else -> {
                (viewModel._epgLiveData as MutableLiveData<DataState<*>>).postValue(p1 as DataState<*>)
                return Unit
            }
        }
    }
}
