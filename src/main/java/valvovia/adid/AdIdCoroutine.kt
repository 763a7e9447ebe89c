/*
 * Suspending function object that fetches the advertising ID from the holder's manager and ignores
 * its scope argument.
 */
package valvovia.adid

import androidx.privacysandbox.ads.adservices.adid.AdId

import kotlinx.coroutines.CoroutineScope

class AdIdCoroutine(val holder: AdIdHolder) : suspend (CoroutineScope) -> AdId {

    override suspend fun invoke(scope: CoroutineScope): AdId = holder.adIdManager.getAdId()
}
