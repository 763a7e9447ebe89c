/*
 * Builds a new Throwable through a reflected constructor, always with the given one as its cause.
 */
package valvovia.coroutines

import java.lang.reflect.Constructor
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ThrowableConstructorFunction(
	val constructor: Constructor<*>,
	val kind: Int
) : Lambda<Throwable>(1), Function1<Throwable, Throwable> {
	// Builds a new exception through the constructor shape selected by kind
	override fun invoke(p1: Throwable): Throwable {
		// Kinds 0 and 2 hand the cause to the constructor, while kind 1 and any other kind set it
		// with initCause.
		return when(this.kind) {
			0 -> constructor.newInstance(p1.message, p1) as Throwable
			1 -> (constructor.newInstance(p1.message) as Throwable).apply { initCause(p1) }
			2 -> constructor.newInstance(p1) as Throwable
			else -> (constructor.newInstance() as Throwable).apply { initCause(p1) }
		}
	}
}
