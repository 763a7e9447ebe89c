package valvovia.adid

import androidx.privacysandbox.ads.adservices.adid.AdIdManager

/**
 * Holds the AdIdManager that AdIdCoroutine asks for the advertising ID.
 */
class AdIdHolder(val adIdManager: AdIdManager)
