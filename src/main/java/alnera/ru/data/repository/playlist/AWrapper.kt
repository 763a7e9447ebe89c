/*
 * Wraps the form body with one payload field and passes it to the caller's callback, either at
 * once or after the auth client answers.
 */
package alnera.ru.data.repository.playlist

import android.app.Application
import okhttp3.FormBody
import tv.alnera.authlime.AuthManager

class AWrapper(application: Application, headers: Map<String, String>, private val enabled: Boolean, mainDomain: String) {

    companion object {
        const val PAYLOAD = "payload"
    }

    private val authClient = AuthManager.ga(application, headers, mainDomain);
    private var invoke: ((Boolean, FormBody) -> Unit)? = null

    fun gp(l: (Boolean, FormBody) -> Unit) {
        val listener = l
        val builder = FormBody.Builder()
        // When disabled, the listener runs synchronously with true; otherwise it runs whenever
        // authClient.gp calls back, with that call's flag.
        if (!enabled) { builder.add(PAYLOAD, "")
            listener(true, builder.build())
        } else {
            invoke = listener; authClient.gp() { s, isAuth ->
                builder.add(PAYLOAD, s)
                listener(isAuth, builder.build())
            }
        }
    }
}
