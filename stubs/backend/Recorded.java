// Stand-in for the app's own backend (see BackendServer): one request as the stand-in received it.
package backend;

import java.util.List;
import java.util.Map;

public final class Recorded {
    public final String method;
    public final String path;
    /** The raw query string, or "" when there is none. */
    public final String query;
    /** Header names in lower case. */
    public final Map<String, List<String>> headers;
    public final String body;

    Recorded(String method, String path, String query, Map<String, List<String>> headers, String body) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.body = body;
    }

    /** The first value of the header, or null. */
    public String header(String name) {
        List<String> values = headers.get(name.toLowerCase());
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    @Override
    public String toString() {
        return method + " " + path + (query.isEmpty() ? "" : "?" + query);
    }
}
