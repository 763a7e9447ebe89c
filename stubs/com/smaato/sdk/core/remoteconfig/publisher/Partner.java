// Stand-in for the Smaato SDK (not served): a partner of the remote configuration: its name, weight and lifetime.
package com.smaato.sdk.core.remoteconfig.publisher;

public class Partner {
    private final String name;

    private final Double weight;

    private final Long ttl;

    public Partner(String name, Double weight, Long ttl) {
        this.name = name;
        this.weight = weight;
        this.ttl = ttl;
    }
}
