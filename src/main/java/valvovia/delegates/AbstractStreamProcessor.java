/*
 * An empty abstract base class with no members, state or behaviour.
 */
package valvovia.delegates;

public abstract class AbstractStreamProcessor {
}
