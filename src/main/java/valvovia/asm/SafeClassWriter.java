/*
 * An ASM ClassWriter built from a ClassReader whose superclass lookup always throws, so any write
 * that needs a common superclass fails.
 */
package valvovia.asm;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;

public final class SafeClassWriter extends ClassWriter {
    @Override // org.objectweb.asm.ClassWriter
    public final String getCommonSuperClass(String typeA, String typeB) {
        throw new IllegalStateException();
    }

    public SafeClassWriter(ClassReader reader, int flags) {
        super(reader, flags);
    }
}
