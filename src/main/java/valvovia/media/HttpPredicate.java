/*
 * Predicate that casts its argument to String and returns the result of HttpDataSource's static
 * lambda test; a non-String input throws ClassCastException.
 */
package valvovia.media;

import androidx.media2.exoplayer.external.upstream.HttpDataSource$$CC;
import androidx.media2.exoplayer.external.util.Predicate;

public final class HttpPredicate implements Predicate {
    public static final HttpPredicate INSTANCE = new HttpPredicate();

    @Override // androidx.media2.exoplayer.external.util.Predicate
    public final boolean evaluate(Object obj) {
        return HttpDataSource$$CC._lambda$static$0$HttpDataSource$$CC((String) obj);
    }
}
