/*
 * Guards a delegate Publisher so that only events of declared types reach it. publish looks up
 * each event's type in the fixed set and forwards it on a match; any other type raises
 * DependencyException, and the delegate never sees it.
 */
package valvovia.callbacks;

import com.google.firebase.components.DependencyException;
import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;

import java.util.Set;

public final class DeclaredEventPublisher implements Publisher {
    public final Set<Class<?>> eventTypes;
    public final Publisher delegate;

    public DeclaredEventPublisher(Set<Class<?>> eventTypes, Publisher delegate) {
        this.eventTypes = eventTypes;
        this.delegate = delegate;
    }

    @Override
    public final void publish(Event<?> event) {
        Class<?> type = event.getType();
        // The lookup uses the exact Class object, so a subtype of a declared type is rejected
        // unless it is listed itself.
        if (eventTypes.contains(type)) {
            delegate.publish(event);
        } else {
            throw new DependencyException(
                    String.format("Attempting to publish an undeclared event %s.", event));
        }
    }
}
