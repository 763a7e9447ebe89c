/*
 * Decides what to open when the app starts. The push intent is resolved first, and a subscription
 * or push-channel result is emitted as it is. Any other result falls back to the last viewed
 * channel. When the split player is on, that result is replaced by the first channel unless it is
 * an OpenLastChannel.
 */
package alnera.ru.domain.usecases

import android.content.Intent
import io.reactivex.Observable
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.models.OpenData
import alnera.ru.domain.utils.models.Configuration

class StartAppUseCase(
    private val pushUseCase: PushUseCase,
    private val presetsRepository: PresetsRepository,
    private val lastViewedChannelUseCase: LastViewedChannelUseCase,
    private val openFirstChannelUseCase: OpenFirstChannelUseCase,
    private val configuration: Configuration,
) {
    fun get(intent: Intent?): Observable<OpenData> {
        return pushUseCase.get(intent, true)
            .flatMapObservable {

                when (it) {
                    is OpenData.OpenSubscription -> Observable.just(it)
                    is OpenData.OpenPushChannel -> Observable.just(it)
                    else -> {
                        // From this point the push result is dropped, and only the last-viewed
                        // result and what it leads to are emitted.
                        lastViewedChannelUseCase.get()
                            .toObservable()
                            .flatMap { openData ->
                                if (configuration.getSplitPlayer() && openData !is OpenData.OpenLastChannel) {
                                    openFirstChannelUseCase.get(true)
                                } else {
                                    Observable.just(openData)
                                }
                            }
                    }
                }
            }
    }
}
