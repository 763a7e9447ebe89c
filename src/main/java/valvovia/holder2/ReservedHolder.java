/*
 * Declares an empty final class that carries no fields or methods.
 */
package valvovia.holder2;

public final class ReservedHolder {
}
