// Stand-in for the phone's web renderer: it keeps the page it was sent to (nothing is fetched) and
// reports load progress when told.
package com.google.appinventor.components.runtime;

/** A web page on the screen. */
public class WebViewer extends VisibleComponent {
    private String page = "";

    public WebViewer(ComponentContainer container) {
        super(container);
    }

    /** Opens that page. */
    public void HomeUrl(String url) {
        page = url;
    }

    /** The renderer reports the page loading: raises ProgressChanged. */
    public void ProgressChanged(int progress) {
        EventDispatcher.dispatchEvent(this, "ProgressChanged", progress);
    }

    @Override
    public String toString() {
        return "[web page " + page + "]";
    }
}
