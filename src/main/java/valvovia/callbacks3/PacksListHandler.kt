/*
 * Callback for a QualityViewModel: kind 0 posts the value to qualityChannels, and other kinds take
 * it as a pack list and request the first pack's channels.
 */
package valvovia.callbacks3

import io.reactivex.schedulers.Schedulers
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import alnera.ru.ctv.ViewModels.QualityViewModel
import alnera.ru.domain.models.config.PackData

class PacksListHandler(
	val viewModel: QualityViewModel,
	val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		if(kind == 0) {
			viewModel.qualityChannels.postValue(p1 as List<Nothing>?)
		} else {
			val list = p1 as List<PackData>
			// Loads the channels of the first pack
			val packData: PackData? = list.firstOrNull()
			// An empty list has no first pack, so no request is made.
			packData?.let {
				// Channels come back through a kind-0 handler, which posts them, and errors go to
				// the ignore handler.
				viewModel.configUseCase.getChannelsByPackDataId(packData.packId)
					.observeOn(Schedulers.io())
					.subscribeOn(Schedulers.io())
					.subscribe(
						SwitchConsumer(1, PacksListHandler(viewModel, 0)),
						SwitchConsumer(2, IgnoreErrorHandler.UNIT_HANDLER_0 as Function1<Any?, Any?>)
					)
			}
		}
		return Unit
	}
}
