/*
 * Singleton holding one static, mutable cache for the Kotlin reflection Java 8 parameter-names
 * loader.
 */
package valvovia.reflection;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java8ParameterNamesLoader;

public final class ParameterNamesCacheHolder {

    public static final ParameterNamesCacheHolder INSTANCE = new ParameterNamesCacheHolder();

    public static Java8ParameterNamesLoader.Cache cache;
}
