// The value class that AutoValue would generate for Layer.Frame.FrameLabel.
package app.model;

/**
 * Wraps a single string; getText returns it exactly as given, null included.
 */
public final class TextValue extends Layer.Frame.FrameLabel {
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}
