/*
 * Holds one static method with an empty body, which can be called as a no-op.
 */
package valvovia.dispatch2;

public abstract class EmptyHelpers {
    public static void doNothing() {
    }
}
