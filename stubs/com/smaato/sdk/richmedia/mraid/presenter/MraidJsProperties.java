// Stand-in for the Smaato SDK (not served): the properties an MRAID ad's script has set; it holds the expand properties.
package com.smaato.sdk.richmedia.mraid.presenter;

public class MraidJsProperties {
    private final Object expandProperties;

    public MraidJsProperties(Object expandProperties) {
        this.expandProperties = expandProperties;
    }

    public Object getExpandProperties() {
        return expandProperties;
    }
}
