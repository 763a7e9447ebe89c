/*
 * Runs the app's start-up work in a fixed order: first-start bookkeeping and trigger setup, then
 * logging push tokens and requesting the AppMetrica device id, then loading info. Only create is
 * public. The helpers share state through the presets repository, which holds the first start
 * time, the trigger flags and the device id.
 */
package alnera.ru.domain.usecases

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.StartupParamsCallback
import io.appmetrica.analytics.push.AppMetricaPush
import java.util.Objects
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.Trigger
import alnera.ru.domain.info.InfoRepository
import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.utils.models.Configuration

class OnCreateUseCase(
    private val presetsRepository: PresetsRepository,
    private val conditionsData: ConditionsData,
    private val configuration: Configuration,
    private val infoRepository: InfoRepository,
    private val context: Context
) {

    /**
     * Runs when the asynchronous token task finishes. A failed task is logged as a warning and
     * ignored, while a successful task with a null result makes requireNonNull throw inside the
     * listener.
     */
    private fun onFirebaseTokenTaskComplete(it: Task<String?>) {
        if (!it.isSuccessful) {
            Log.w("FirebaseMessaging", "getInstanceId failed", it.exception)
            return
        }
        val token = it.result
        Objects.requireNonNull(token)
        Log.d("FirebaseMessaging", "FMC: $token")
    }

    /**
     * Exceptions thrown while starting the token and startup-param requests are printed and
     * swallowed so start-up continues. Failures inside the later asynchronous callbacks fall
     * outside this try.
     */
    private fun getYandexAndFirebaseIds() {
        try {
            Log.d("FirebaseMessaging", "YAN: ${AppMetricaPush.getTokens()}")
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                onFirebaseTokenTaskComplete(task)
            }
            val startupParamsCallback: StartupParamsCallback =
                object : StartupParamsCallback {
                    override fun onReceive(result: StartupParamsCallback.Result?) {
                        Log.d("FirebaseMessaging", "DeviceId: ${result?.deviceId}")
                        // Only the first received id is stored and an existing one is never
                        // overwritten; a null result id can still be saved while nothing is
                        // stored.
                        if (presetsRepository.getAppmetricaDeviceId() == null) {
                            presetsRepository.saveAppmetricaDeviceId(result?.deviceId)
                        }
                    }

                    // A failed request leaves the stored device id unchanged.
                    override fun onRequestError(
                        reason: StartupParamsCallback.Reason,
                        result: StartupParamsCallback.Result?
                    ) {
                    }
                }
            AppMetrica.requestStartupParams(
                context,
                startupParamsCallback,
                listOf("appmetrica_device_id")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadInfo() {
        infoRepository.loadInfo()
    }

    private fun setupFirstStartTime() {
        val timeFlag = presetsRepository.getFirstStartAppTimeFlag()

        // A false flag marks the first start. In that case the premium showcase is flagged only
        // for non-TV devices with premium enabled.
        if (!timeFlag) {
            if (!conditionsData.getTvMode() && configuration.isPremiumEnabled) {
                presetsRepository.setShowPremiumShowCase()
            }
            presetsRepository.setFirstStartAppTime(System.currentTimeMillis())
            // On the first start, every trigger is marked complete.
            Trigger.entries.forEach {
                presetsRepository.completeTrigger(it)
            }
        } else {
            // On later starts, addTrigger is called for each trigger that getTrigger reports true.
            Trigger.entries.forEach {
                if (presetsRepository.getTrigger(it)) {
                    presetsRepository.addTrigger(it)
                }
            }
        }
    }

    /**
     * Trigger setup runs before the id requests and the info load, so first-start state is written
     * before anything else.
     */
    fun create() {
        setupFirstStartTime()
        getYandexAndFirebaseIds()
        loadInfo()
    }
}
