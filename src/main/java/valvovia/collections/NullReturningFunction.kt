/*
 * Function1 that ignores its argument and always returns null.
 */
package valvovia.collections

import kotlin.jvm.functions.Function1

object NullReturningFunction : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
