/*
 * Collects strings from a Kotlin flow and passes each non-null one to
 * TechAnalytics.setRumEventsUrl, skipping nulls. It returns Unit directly without suspending, and
 * the shared instance holds no state.
 */
package valvovia.errors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import tv.alnera.vitrinaevents.TechAnalytics;

public final class RumUrlCollector implements FlowCollector {
    public static final RumUrlCollector instance = new RumUrlCollector();

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // A non-String value makes this cast throw ClassCastException.
        String str = (String) obj;
        if (str != null) {
            TechAnalytics.setRumEventsUrl(str);
        }
        return Unit.INSTANCE;
    }
}
