// Stand-in for the block builder's component runtime, in plain Java with no Android: only the members the screens call.
package com.google.appinventor.components.runtime;

/** Empty space. */
public class SpaceView extends VisibleComponent {
    public SpaceView(ComponentContainer container) {
        super(container);
    }
}
