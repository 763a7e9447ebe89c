/*
 * Empty abstract class that declares no fields or methods of its own.
 */
package valvovia.media;

public abstract class AbstractSolarHolder {
}
