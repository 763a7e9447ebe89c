/*
 * Converts the preferences with toMutablePreferences(), lets the suspending block edit that object
 * in place, and returns the edited object.
 */
package valvovia.x1

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun mutablePreferences(
    preferences: Preferences,
    block: suspend (MutablePreferences) -> Unit
) : MutablePreferences {
    val result = preferences.toMutablePreferences()
    block.invoke(result)

    return result
}
