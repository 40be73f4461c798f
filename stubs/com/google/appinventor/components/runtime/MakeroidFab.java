// Stand-in for the block builder's component runtime, in plain Java with no Android: only the members the screens call.
package com.google.appinventor.components.runtime;

/** A floating action button. */
public class MakeroidFab extends VisibleComponent {
    public MakeroidFab(ComponentContainer container) {
        super(container);
    }

    /** A tap: raises Click. */
    public void Click() {
        EventDispatcher.dispatchEvent(this, "Click");
    }

    @Override
    public String toString() {
        return "[button]";
    }
}
