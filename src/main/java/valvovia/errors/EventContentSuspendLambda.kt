package valvovia.errors

import alnera.ru.ctv.ui.fragments.viewmodels.Event

suspend fun eventContentSuspend(event: Event<Any>, block: suspend (Any) -> Unit) {
    // block is skipped whenever getContentIfNotHandled yields null.
    event.getContentIfNotHandled()?.let {
        block(it)
    }
}
