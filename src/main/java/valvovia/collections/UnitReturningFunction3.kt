/*
 * Function3 that ignores all three arguments and returns Unit.
 */
package valvovia.collections

import kotlin.jvm.functions.Function3

object UnitReturningFunction3 : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return Unit
    }
}
