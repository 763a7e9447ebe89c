package valvovia.adtasks

import ru.alnera.ads.RepositoryManager
import valvovia.sidebar.SidebarFlowCollector

/**
 * Does nothing when adsRepository or interstitialTimeout is null. Otherwise it suspends while
 * collecting.
 */
internal suspend fun RepositoryManager.InterstitialTimeoutCollector() {
    // The second argument selects which handler the shared collector runs.
    adsRepository?.interstitialTimeout?.collect(SidebarFlowCollector(this, 2))
}
