/*
 * Stores and reads the authorization values (profile token, fingerprint guid, profile email and
 * profile id) in a SharedPreferences instance injected under the name
 * "authorize_shared_preferences". Each getter reads the same companion key that its matching
 * setter writes, and each setter commits through its own editor with apply().
 */
package alnera.ru

import android.content.SharedPreferences

import javax.inject.Inject
import javax.inject.Named

class AuthorizeLocalSource @Inject constructor(
    @Named("authorize_shared_preferences")
    private val sharedPreferences: SharedPreferences
) {

    /**
     * Returns null until setProfileToken has stored a value.
     */
    fun gerProfileToken(): String? =
        sharedPreferences.getString(PROFILE_TOKEN_KEY, null)

    fun getFingerPrint(): String? =
        sharedPreferences.getString(FINGER_PRINT_KEY, null)

    fun getProfileEmail(): String? =
        sharedPreferences.getString(PROFILE_EMAIL_KEY, null)

    /**
     * Returns 0 when nothing has been stored, so a missing id cannot be told apart from a stored
     * 0.
     */
    fun getProfileId(): Long =
        sharedPreferences.getLong(PROFILE_ID_KEY, 0)

    fun setFingerPrint(id: String) {
        val editor = sharedPreferences.edit()
        editor.putString(FINGER_PRINT_KEY, id)
        // apply() updates the in-memory values at once and writes to disk asynchronously, so a
        // following getter sees the new value, but no success result is returned.
        editor.apply()
    }

    fun setProfileEmail(email: String) {
        val editor = sharedPreferences.edit()
        editor.putString(PROFILE_EMAIL_KEY, email)
        editor.apply()
    }

    fun setProfileId(id: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(PROFILE_ID_KEY, id)
        editor.apply()
    }

    fun setProfileToken(token: String) {
        val editor = sharedPreferences.edit()
        editor.putString(PROFILE_TOKEN_KEY, token)
        editor.apply()
    }

    /**
     * Getters and setters share these keys, so renaming one leaves values already saved under the
     * old key unreadable.
     */
    companion object {
        private const val PROFILE_TOKEN_KEY = "profile_token_key"
        private const val PROFILE_EMAIL_KEY = "profile_email_key"
        private const val PROFILE_ID_KEY = "profile_id_key"
        private const val FINGER_PRINT_KEY = "finger_print_key"
    }

}
