// Stand-in for the block builder's component runtime, in plain Java with no Android: only the members the screens call.
package com.google.appinventor.components.runtime;

/** A picture from the app's assets (assets/ on the class path); a missing file shows as missing. */
public class Image extends VisibleComponent {
    private String picture = "";
    private boolean found;

    public Image(ComponentContainer container) {
        super(container);
    }

    public void Picture(String path) {
        picture = path;
        found = Image.class.getClassLoader().getResource("assets/" + path) != null;
    }

    @Override
    public String toString() {
        return "[picture " + picture + (found ? "]" : " (missing)]");
    }
}
