/*
 * Holds a partner configuration's name, partner set, weight and ttl, and builds the shared default
 * partner set once, when the class loads.
 */
package valvovia.po;

import com.smaato.sdk.core.remoteconfig.publisher.Partner;
import com.smaato.sdk.core.util.TextUtils;

import java.util.Collections;
import java.util.Set;

public final class PartnerConfig {

    public String name;
    public Set partners;
    public Double weight;
    public Long ttl;

    public static final Set defaultPartners;

    static {
        Double weight = 100.0d;
        TextUtils.isEmpty("SMAATO");
        // The weight is kept between 0 and 200: above 200 becomes 200, below 0 resets to 100, so
        // the starting 100 passes unchanged.
        if (weight.doubleValue() > 200.0d) {
            weight = 200.0d;
        } else if (weight.doubleValue() < 0.0d) {
            weight = 100.0d;
        }
        // The set is immutable and holds exactly one partner.
        defaultPartners = Collections.singleton(new Partner("SMAATO", weight, null));
    }
}
