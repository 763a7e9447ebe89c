/*
 * Maps the config repository's payment data LiveData into a Boolean that says whether a premium
 * icon is available.
 */
package alnera.ru.domain.usecases

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import javax.inject.Inject
import alnera.ru.domain.config.ConfigRepository
import alnera.ru.domain.models.ConditionsData

class PremiumIconUseCase @Inject constructor(private val configRepository: ConfigRepository,
                                             private val conditionsData: ConditionsData) {

    private fun isHuaweiTV(): Boolean {
        return if (TV_PACKAGES.contains(conditionsData.applicationId)) {
            val previousLetter = conditionsData.versionName[conditionsData.versionName.lastIndex - 1].toString()

            val lastLetter = conditionsData.versionName[conditionsData.versionName.lastIndex].toString()

            try {
                previousLetter.toInt()
                lastLetter == "H"
            } catch (exception: Exception) {
                false
            }
        } else {
            false
        }
    }

    /**
     * This is true only when the payment data has a first element that is not null. An empty
     * collection, or one whose first element is null, gives false. Each new payment value produces
     * a new result.
     */
    fun getAvailability(): LiveData<Boolean> =
        configRepository.getPaymentData().map { paymentData ->
            paymentData.firstOrNull() != null
        }
}
