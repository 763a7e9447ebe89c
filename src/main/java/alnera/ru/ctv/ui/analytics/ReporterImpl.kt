/*
 * Implements the shared Reporter for injection, but only EPG connection results go anywhere:
 * sendConnectEpg forwards its domain, success flag and error to ConnectStatisticReporter, and
 * every other method has an empty body, so calling it does nothing.
 */
package alnera.ru.ctv.ui.analytics

import javax.inject.Inject
import alnera.ru.common.statistic.Reporter
import alnera.ru.ctv.Statitics.ConnectStatisticReporter

class ReporterImpl @Inject constructor()
    : Reporter {

    override fun sendActivatePromoCode(isSuccess: Boolean, error: String?) {
    }

    override fun sendConnectEpg(domain: String, isSuccess: Boolean, error: String?) {
        // Passes the arguments through unchanged, so the error text reaches the statistics
        // reporter as is, including null.
        ConnectStatisticReporter.sendConnectEpg(domain, isSuccess, error)
    }

    override fun sendLoadChannelById(domain: String, isSuccess: Boolean, error: String?) {
    }

    override fun sendLoadConfig(domain: String, isSuccess: Boolean, error: String?) {
    }

    override fun sendLoadDemoChannel(domain: String, isSuccess: Boolean, error: String?) {
    }

    override fun sendLoadFavouriteChannels(domain: String, isSuccess: Boolean, error: String?) {
    }

    override fun sendLoadInfo(domain: String, isSuccess: Boolean, error: String?) {
    }

    override fun sendLoadPlaylist(domain: String, isSuccess: Boolean, error: String?) {
    }

    override fun sendLoadSubsPack(domain: String, isSuccess: Boolean, error: String?) {
    }

    override fun sendRequestRating(domain: String, isSuccess: Boolean, error: String?) {
    }
}
