/*
 * A function of two declaration descriptors, each possibly null, whose result is false whatever
 * the pair, since it reads neither argument.
 */
package valvovia.descriptors2

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object AlwaysFalseDescriptorFunction : Lambda<Boolean>(2),
	Function2<DeclarationDescriptor?, DeclarationDescriptor?, Boolean> {
	override fun invoke(first: DeclarationDescriptor?, second: DeclarationDescriptor?): Boolean {
		return false
	}
}
