/*
 * Declares an abstract class with no fields, methods or constructors.
 */
package valvovia.base2;

public abstract class AbstractBase {
}
