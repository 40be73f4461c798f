// Stand-in for the block builder's component runtime, in plain Java with no Android: only the members the screens call.
package com.google.appinventor.components.runtime;

/** A line of text; in HTML format a <br> breaks the line and other tags are not shown. */
public class Label extends VisibleComponent {
    private String text = "";
    private boolean htmlFormat;
    private boolean fontBold;
    private float fontSize;
    private int fontTypeface;
    private int textAlignment;

    public Label(ComponentContainer container) {
        super(container);
    }

    public void Text(String text) {
        this.text = text;
    }

    public void HTMLFormat(boolean htmlFormat) {
        this.htmlFormat = htmlFormat;
    }

    /**
     * The font and alignment setters only store their values here; the real label restyles its
     * text with them.
     */
    public void FontBold(boolean bold) {
        fontBold = bold;
    }

    public void FontSize(float size) {
        fontSize = size;
    }

    public void FontTypeface(int typeface) {
        fontTypeface = typeface;
    }

    public void TextAlignment(int alignment) {
        textAlignment = alignment;
    }

    @Override
    public String toString() {
        return htmlFormat ? text.replaceAll("<br>", "\n").replaceAll("<[^>]*>", "") : text;
    }
}
