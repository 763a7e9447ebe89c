package dat.sdk.library.configurator.data;

import java.util.Collections;
import java.util.Map;

/**
 * Per-event values for a tracker link: placeholder patterns (regex keys such as "\\{\\{UPID\\}\\}")
 * with their replacements, and query parameters appended to the link.
 */
public final class ExtendedEventParams {
    private Map<String, String> paramsForPlaceholder = Collections.emptyMap();
    private Map<String, String> paramsForAppend = Collections.emptyMap();

    public Map<String, String> getParamsForPlaceholder() {
        return paramsForPlaceholder;
    }

    public void setParamsForPlaceholder(Map<String, String> paramsForPlaceholder) {
        this.paramsForPlaceholder = paramsForPlaceholder;
    }

    public Map<String, String> getParamsForAppend() {
        return paramsForAppend;
    }

    public void setParamsForAppend(Map<String, String> paramsForAppend) {
        this.paramsForAppend = paramsForAppend;
    }
}
