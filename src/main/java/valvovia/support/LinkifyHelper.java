/*
 * Two static pass-throughs to Linkify.addLinks. Each takes a custom pattern, a default scheme, a
 * list of schemes and the match and transform filters. One links the text of a TextView and the
 * other a Spannable.
 */
package valvovia.support;

import android.text.Spannable;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.annotation.DoNotInline;

import java.util.regex.Pattern;

public abstract class LinkifyHelper {
    @DoNotInline
    public static void addLinksToView(TextView textView, Pattern pattern, String defaultScheme, String[] schemes, Linkify.MatchFilter matchFilter, Linkify.TransformFilter transformFilter) {
        // The platform's TextView variant returns nothing, so this method reports no result.
        Linkify.addLinks(textView, pattern, defaultScheme, schemes, matchFilter, transformFilter);
    }

    @DoNotInline
    public static boolean addLinksToSpannable(Spannable spannable, Pattern pattern, String defaultScheme, String[] schemes, Linkify.MatchFilter matchFilter, Linkify.TransformFilter transformFilter) {
        // Linkify returns true only when at least one link was found and applied.
        return Linkify.addLinks(spannable, pattern, defaultScheme, schemes, matchFilter, transformFilter);
    }
}
