/*
 * Sealed set of outcomes a pack purchase can report: two singletons, plus four data classes
 * carrying a fragment, a bank deep link or an optional message.
 */
package alnera.ru.common.models.billing

import androidx.fragment.app.Fragment

sealed interface ByPackResponseData {
    object Success: ByPackResponseData
    object Pending: ByPackResponseData
    data class OpenFragment(val fragment: Fragment): ByPackResponseData
    data class CloseFragment(val fragment: Fragment): ByPackResponseData
    data class LaunchBank(val deepLink: String): ByPackResponseData
    /**
     * Message defaults to null, so Error() carries no text.
     */
    data class Error(val message: String? = null): ByPackResponseData
}
