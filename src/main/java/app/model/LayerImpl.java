// The value class that AutoValue would generate for Layer (no annotation processor runs here):
// holds every property and returns it.
package app.model;

/**
 * Immutable holder: every field is final and set only in the constructor, and each getter returns
 * its field unchanged, so a null passed in comes back as null.
 */
public final class LayerImpl extends Layer {
    public final String title;
    public final String subtitle;
    public final String source;
    public final String path;
    public final Asset style;
    /**
     * A primitive int, so unlike the other properties opacity has no null state and defaults to
     * nothing.
     */
    public final int opacity;
    public final String text;
    public final Frame frame;

    /**
     * Stores the arguments in the order given and checks none of them; passing two strings in
     * swapped positions goes unnoticed.
     */
    public LayerImpl(String title, String subtitle, String source, String path, Asset style, int opacity, String text, Frame frame) {
        this.title = title;
        this.subtitle = subtitle;
        this.source = source;
        this.path = path;
        this.style = style;
        this.opacity = opacity;
        this.text = text;
        this.frame = frame;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public Asset getStyle() {
        return style;
    }

    @Override
    public int getOpacity() {
        return opacity;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public Frame getFrame() {
        return frame;
    }
}
