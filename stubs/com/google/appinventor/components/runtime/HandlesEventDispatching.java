// Stand-in for the block builder's component runtime, in plain Java with no Android: only the members the screens call.
package com.google.appinventor.components.runtime;

/** What events are delegated to: a screen. */
public interface HandlesEventDispatching {
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
