/*
 * Holds a shared, mutable current billing context and a fixed default instance.
 */
package valvovia.defaults;

import valvovia.po.BillingContext;

public abstract class AdConfigHolder {

    public static BillingContext current;

    public static final BillingContext DEFAULT = new BillingContext(null, null, null, false, 12);
}
