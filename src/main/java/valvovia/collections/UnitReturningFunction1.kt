/*
 * Function1 that ignores its single argument and returns Unit.
 */
package valvovia.collections

import kotlin.jvm.functions.Function1

object UnitReturningFunction1 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return Unit
    }
}
