/*
 * Collects flows while the fragment's view lifecycle is at least STARTED, stops on STOPPED and
 * restarts on the next start.
 */
package alnera.ru.ctv.ui.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import alnera.ru.ctv.ui.fragments.viewmodels.Event

fun <T> Fragment.collectEventWhenStarted(
    flow: Flow<Event<T>>,
    collector: suspend (T) -> Unit
) = repeatOnLifecycleStarted {
    // Events for which getContentIfNotHandled yields null never reach the collector.
    flow.collect { event ->
        event.getContentIfNotHandled()?.let { collector(it) }
    }
}

fun <T> Fragment.collectWhenStarted(
    flow: Flow<T>,
    collector: suspend (T) -> Unit
) = repeatOnLifecycleStarted {
    flow.collect { collector(it) }
}

private fun Fragment.repeatOnLifecycleStarted(
    block: suspend () -> Unit
) {
    // Reads viewLifecycleOwner, so call only once the view exists; the coroutine is cancelled when
    // the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
    }
}
