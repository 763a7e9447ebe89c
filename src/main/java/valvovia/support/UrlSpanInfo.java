/*
 * A mutable record pairing a URLSpan with its URL and its start and end offsets.
 */
package valvovia.support;

import android.text.style.URLSpan;

public final class UrlSpanInfo {
    public int end;
    public URLSpan span;
    public int start;
    public String url;
}
