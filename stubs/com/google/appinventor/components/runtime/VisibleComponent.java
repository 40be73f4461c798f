// Stand-in for the block builder's component runtime, in plain Java with no Android: only the members the screens call.
package com.google.appinventor.components.runtime;

/**
 * A component on the screen, added to its container when created. Sizes are the builder's numbers
 * (-2 fill parent, -10NN NN percent). Its text is what a person sees of it.
 */
public abstract class VisibleComponent implements Component {
    private boolean visible = true;
    private int width;
    private int height;

    protected VisibleComponent(ComponentContainer container) {
        container.children().add(this);
    }

    public void Visible(boolean visible) {
        this.visible = visible;
    }

    public boolean Visible() {
        return visible;
    }

    /**
     * Width and Height are only stored here; the real component resizes its view with them.
     */
    public void Width(int width) {
        this.width = width;
    }

    public void Height(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "";
    }
}
