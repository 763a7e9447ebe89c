/*
 * Function1 that ignores its argument and always returns boxed TRUE.
 */
package valvovia.collections

import kotlin.jvm.functions.Function1

object TrueReturningFunction : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return java.lang.Boolean.TRUE
    }
}
