/*
 * Declares app-wide calls; MetricaEvents fixes the platform string at construction, leaves onStart
 * and onStop empty and sends the rest under the Application group.
 */
package tv.alnera.limemetrica.base

/**
 * Application-wide state and navigation events.
 */
interface BaseApplicationEvents {
    fun getPlatform(): String
    fun isTvMode(): Boolean
    fun onStart()
    fun onStop()
    fun eventNetworkError()
    fun sendSideBarEvent(sideBarEvent: SideBarEvent, sideBarSource: SideBarSource)
    fun sendTvProgram(tvProgramAction: TvProgramAction)
    fun sendShareApp(shareAppScreen: ShareAppScreen)
}
