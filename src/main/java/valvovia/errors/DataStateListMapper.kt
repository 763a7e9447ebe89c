/*
 * Extracts the list from DataState.Data; Loading, Error and any other state map to an empty list.
 */
package valvovia.errors

import kotlin.jvm.functions.Function1
import alnera.ru.domain.utils.DataState

object DataStateListMapper : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val p12 = p1 as DataState<*>
        return if (p12 is DataState.Data) {
            p12.item as List<*>
        } else {
            emptyList<Any?>()
        }
    }
}
