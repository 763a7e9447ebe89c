/*
 * A one-argument function that takes a possibly null Throwable and does nothing with it, so any
 * error passed to it is dropped.
 */
package valvovia.callbacks3

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class IgnoreErrorHandler(
	val kind: Int
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
	// The error is ignored
	override operator fun invoke(p1: Throwable?) {

	}

	/**
	 * Six shared instances that differ only in kind.
	 */
	companion object {
		@JvmStatic
		val UNIT_HANDLER_0 = IgnoreErrorHandler(0)
		@JvmStatic
		val UNIT_HANDLER_1 = IgnoreErrorHandler(1)
		@JvmStatic
		val UNIT_HANDLER_2 = IgnoreErrorHandler(2)
		@JvmStatic
		val UNIT_HANDLER_3 = IgnoreErrorHandler(3)
		@JvmStatic
		val UNIT_HANDLER_4 = IgnoreErrorHandler(4)
		@JvmStatic
		val UNIT_HANDLER_5 = IgnoreErrorHandler(5)
	}
}
