/*
 * Turns a LiveData of states into (previous, current) pairs so observers can react to transitions.
 */
package alnera.ru.ctv.ui.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import kotlin.Pair

class UiStateObserver<T>(private val liveData: LiveData<T>) {

    @JvmField
    var previousState: T? = null

    fun observe(viewLifecycleOwner: LifecycleOwner, observer: Observer<Pair<T?, T?>>) {
        // previousState changes inside map, so emissions A then B deliver (null, A) and then (A,
        // B).
        liveData
            .map { newState ->
                val oldState = previousState
                previousState = newState
                oldState to previousState
            }
            .observe(viewLifecycleOwner, observer)
    }

}
