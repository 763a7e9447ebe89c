package valvovia.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

object ThreadContextCounter : Lambda<Any?>(2),
	Function2<Any?, CoroutineContext.Element?, Any?> {
	// Yields the element for the first ThreadContextElement, then counts the further ones
	override fun invoke(p1: Any?, p2: CoroutineContext.Element?): Any? {
		if(p2 is ThreadContextElement<*>) {
			val integer: Int? = p1 as? Int
			// A non-Int accumulator is the element kept by the first match, counted as 1.
			val last: Int = integer ?: 1
			// Folding from 0 over three elements gives the first element, then 2, then 3.
			return if(last == 0) p2 else last + 1
		} else {
			return p1
		}
	}
}
