/*
 * A two-argument predicate over declaration descriptors that returns false for every pair, whether
 * either argument is null or not.
 */
package valvovia.descriptors2

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object AlwaysFalseComparator : Lambda<Boolean>(2),
	Function2<DeclarationDescriptor?, DeclarationDescriptor?, Boolean> {
	override fun invoke(first: DeclarationDescriptor?, second: DeclarationDescriptor?): Boolean {
		return false
	}
}
