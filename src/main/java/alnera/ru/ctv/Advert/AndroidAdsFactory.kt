/*
 * Collects the activity, ad container, headers and label texts for AndroidAdsManager. Language and
 * user time zone are optional and set through chained calls, and then build hands the factory
 * itself to the manager.
 */
package alnera.ru.ctv.Advert

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData

class AndroidAdsFactory(
    val appCompatActivity: AppCompatActivity?,
    val adContainer: ViewGroup,
    val headers: Map<String, String>,
    val nskActivate: LiveData<Long>,
    val adsLabel: String,
    val adsButton: String,
) {

    var lang: String? = null
    var userTz: Int? = null

    fun setLanguage(lang: String): AndroidAdsFactory {
        this.lang = lang
        return this
    }

    /**
     * A String must parse as an Int or toInt throws; any other type leaves userTz as it was.
     */
    fun setUserTz(userTz: Any): AndroidAdsFactory {
        if (userTz is Int) {
            this.userTz = userTz
        } else if (userTz is Long) {
            this.userTz = userTz.toInt()
        } else if (userTz is String) {
            this.userTz = userTz.toInt()
        }
        return this
    }

    fun build() = AndroidAdsManager(this)
}
