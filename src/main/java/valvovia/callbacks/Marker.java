/*
 * Empty annotation type declaring no elements.
 */
package valvovia.callbacks;

public @interface Marker {
}
