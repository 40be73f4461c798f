// Stand-in for the block builder's component runtime, in plain Java with no Android: only the members the screens call.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** Delivers the events that components raise to the screens registered for them. */
public class EventDispatcher {
    private record Registration(HandlesEventDispatching dispatcher, String componentName, String eventName) {}

    private static final Set<Registration> REGISTRATIONS = new LinkedHashSet<>();

    public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName,
            String eventName) {
        REGISTRATIONS.add(new Registration(dispatcher, componentName, eventName));
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName,
            String eventName) {
        REGISTRATIONS.remove(new Registration(dispatcher, componentName, eventName));
    }

    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }

    /**
     * Raises an event: each screen registered for its name gets it under the registered component name,
     * then the active screen gets it as a generic event. Answers whether a handler ran.
     */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        // Every registration for this event name is tried, whichever screen made it; the real
        // dispatcher keeps registrations per screen and uses only the raising component's own
        // screen.
        for (Registration r : new ArrayList<>(REGISTRATIONS)) {
            if (r.eventName().equals(eventName)) {
                handled |= r.dispatcher().dispatchEvent(component, r.componentName(), eventName, args);
            }
        }
        Form form = Form.getActiveForm();
        if (form != null) {
            form.dispatchGenericEvent(component, eventName, !handled, args);
        }
        return handled;
    }
}
