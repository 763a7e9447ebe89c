/*
 * A function reference object for MemberDeserializer.loadFunction: invoke hands the protobuf
 * function message to the given deserializer and returns the SimpleFunctionDescriptor it loads.
 */
package valvovia.deserialization

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

object LoadFunctionReference : FunctionReference(2),
	Function2<MemberDeserializer, ProtoBuf.Function, SimpleFunctionDescriptor> {
	/**
	 * The name, owner and signature only describe the referenced member for reflection, and invoke
	 * does not use them.
	 */
	override val name: String = "loadFunction"
	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)
	/**
	 * The descriptor names org/jetbrains/kotlin packages rather than the imported package paths.
	 */
	override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

	override fun invoke(p1: MemberDeserializer, p2: ProtoBuf.Function): SimpleFunctionDescriptor {
		return p1.loadFunction(p2)
	}
}
