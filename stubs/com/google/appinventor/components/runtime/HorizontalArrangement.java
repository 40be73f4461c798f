// Stand-in for the block builder's component runtime, in plain Java with no Android: only the members the screens call.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

/** A row that holds components; hidden, it hides them too. */
public class HorizontalArrangement extends VisibleComponent implements ComponentContainer {
    private final List<Component> children = new ArrayList<>();
    private int alignVertical;
    private boolean card;

    public HorizontalArrangement(ComponentContainer container) {
        super(container);
    }

    @Override
    public List<Component> children() {
        return children;
    }

    public void AlignVertical(int alignment) {
        alignVertical = alignment;
    }

    public void isCard(boolean card) {
        this.card = card;
    }
}
