/*
 * Declares an interface with no methods; in these files BandwidthMeterHolder implements it as a
 * marker type.
 */
package valvovia.trackselection2;

public interface MediaMarker {
}
