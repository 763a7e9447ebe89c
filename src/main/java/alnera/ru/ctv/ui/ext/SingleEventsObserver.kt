/*
 * Maps a LiveData of SingleEvent values to their unwrapped payloads; each observe call builds a
 * new mapped LiveData bound to the given lifecycle owner.
 */
package alnera.ru.ctv.ui.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import alnera.ru.domain.utils.SingleEvent

class SingleEventsObserver<V, T: SingleEvent<V>>(private val liveData: LiveData<T>) {

    fun observe(viewLifecycleOwner: LifecycleOwner, observer: Observer<V>) {
        liveData
            .map(SingleEvent<V>::unwrap)
            .observe(viewLifecycleOwner, observer)
    }

}
