/*
 * A bound property reference whose get returns the classSimpleName of its receiver, and a null
 * receiver throws at the !! check.
 */
package valvovia.coroutines

import kotlin.jvm.internal.PropertyReference0Impl
import kotlinx.coroutines.classSimpleName

class ClassSimpleNameGetter(
	receiver: Any?,
	owner: Class<out Any>?,
	name: String,
	signature: String,
	flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
	override fun get(): Any {
		return receiver!!.classSimpleName
	}
}
