/*
 * Marker interface with no methods, implemented by TabIndicatorSizer.
 */
package valvovia.tabs;

public interface TabMarker {
}
