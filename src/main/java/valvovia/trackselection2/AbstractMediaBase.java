/*
 * Declares an abstract class with no fields or methods, so it serves only as a type.
 */
package valvovia.trackselection2;

public abstract class AbstractMediaBase {
}
