/*
 * Declares an abstract class with no members or behaviour of its own.
 */
package valvovia.trackselection;

public abstract class TrackSelectionBase {
}
