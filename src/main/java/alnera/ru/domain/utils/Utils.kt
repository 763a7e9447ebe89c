package alnera.ru.domain.utils

import android.content.Context
import android.content.pm.PackageManager

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class Utils {
    companion object {

        /**
         * False when the device has no WebView or its package cannot be read.
         */
        fun isWebViewAvailable(context: Context): Boolean {
            return try {
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Collects the flow on an io coroutine for each subscriber; cancelling the subscription
         * cancels the collection.
         */
        fun <T : Any> mapToFlowable(flow: Flow<T>): Flowable<T> {
            return Flowable.create({ emitter ->
                val job = CoroutineScope(Dispatchers.IO).launch {
                    try {
                        flow.collect { emitter.onNext(it) }
                        emitter.onComplete()
                    } catch (e: Exception) {
                        emitter.tryOnError(e)
                    }
                }
                emitter.setCancellable { job.cancel() }
            }, BackpressureStrategy.LATEST)
        }
    }
}
