/*
 * Empty abstract base type: it declares no fields, methods or constructors.
 */
package valvovia.base;

public abstract class AbstractBase {
}
