/*
 * Holds a single eagerly created, stateless instance in INSTANCE.
 */
package valvovia.holder3;

public final class InstanceHolder {

    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
