// Stub: a small working replacement for the value class that AutoValue generates for Layer.Frame.FrameLabel.
package app.model;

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
