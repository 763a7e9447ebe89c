/*
 * A function object that maps every Throwable argument, or null, to a null result.
 */
package valvovia.coroutines

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object NullThrowableMapper : Lambda<Throwable?>(1), Function1<Throwable?, Throwable?> {
	override fun invoke(p1: Throwable?): Throwable? {
		return null
	}
}
