/*
 * Declares an empty final class with no fields or methods.
 */
package valvovia.stubs;

public final class EmptyToken {
}
