package valvovia.errors

import alnera.ru.ctv.ui.fragments.viewmodels.Event

suspend fun eventContentSuspend(event: Event<Any>, block: suspend (Any) -> Unit) {
    // block is skipped whenever contentIfNotHandled yields null.
    event.contentIfNotHandled?.let {
        block(it)
    }
}
