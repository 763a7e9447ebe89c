/*
 * Hashes a string into a 64-bit value. Each char is XOR-ed into the accumulator, which is then
 * multiplied by the prime, and overflow wraps. Null and empty strings both give 0.
 */
package valvovia.d4;

public abstract class StringHash {
    public static long hash(String str) {
        if (str == null) {
            return 0L;
        }
        long hash = 0;
        for (int i = 0; i < str.length(); i++) {
            long mixed = hash ^ str.charAt(i);
            // multiplies by the 64-bit FNV prime (2^40 + 2^8 + 0xb3) using shifts
            hash = (mixed << 40) + (mixed << 8) + (mixed << 7) + (mixed << 5) + (mixed << 4) + (mixed << 1) + mixed;
        }
        return hash;
    }
}
