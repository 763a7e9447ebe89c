/*
 * An empty abstract base class with no members or behaviour of its own.
 */
package valvovia.delegates;

public abstract class AbstractPlayerTracker {
}
