/*
 * Function1 that returns its argument unchanged, including null.
 */
package valvovia.collections

import kotlin.jvm.functions.Function1

object IdentityFunction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = p1
}
