/*
 * Function2 that ignores both arguments and returns Unit.
 */
package valvovia.collections

import kotlin.jvm.functions.Function2

object UnitReturningFunction2 : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return Unit
    }
}
