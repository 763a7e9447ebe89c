/*
 * Runs the suspending block on the given preferences, then casts its result to MutablePreferences
 * and freezes it before returning; the file-level suppression allows the freeze() call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia.x1

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun freezePreferences(
    preferences: Preferences,
    block: suspend (Preferences) -> Preferences
) : Preferences {

    // A block that returns anything other than MutablePreferences makes the next cast throw
    // ClassCastException.
    val result = block.invoke(preferences)
    (result as MutablePreferences).freeze()

    return result
}
