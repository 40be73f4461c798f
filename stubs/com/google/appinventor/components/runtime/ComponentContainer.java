// Stand-in for the block builder's component runtime, in plain Java with no Android: only the members the screens call.
package com.google.appinventor.components.runtime;

import java.util.List;

/** What a component is created in: it keeps its children in layout order. */
public interface ComponentContainer {
    List<Component> children();
}
