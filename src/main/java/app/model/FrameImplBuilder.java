// The builder that AutoValue would generate for Layer.Frame (no annotation processor runs here): starts from a
// frame's values; duration, enabled and text replace its duration, visibility and label in the built frame.
package app.model;

public final class FrameImplBuilder {
    public final Layer.Frame source;
    public long duration;
    public boolean enabled;
    public TextValue text;

    public FrameImplBuilder(Layer.Frame source) {
        this.source = source;
        Long sourceDuration = source.getDuration();
        // A null duration on the source becomes 0, so a frame built without changes reports 0
        // rather than null.
        this.duration = sourceDuration != null ? sourceDuration : 0L;
        this.enabled = source.isVisible();
        // Only the label's text is kept, in a new TextValue; a null label stays null.
        this.text = source.getLabel() != null ? new TextValue(source.getLabel().getText()) : null;
    }

    public Layer.Frame build() {
        // The source frame is kept by reference, so every getter except duration, visibility and
        // label still reads it.
        return new FrameImpl(source, duration, enabled, text);
    }

    /** The built frame: the source frame's values with the three replaced. */
    public static final class FrameImpl extends Layer.Frame {
        public final Layer.Frame source;
        public final long duration;
        public final boolean visible;
        public final Layer.Frame.FrameLabel label;

        public FrameImpl(Layer.Frame source, long duration, boolean visible, Layer.Frame.FrameLabel label) {
            this.source = source;
            this.duration = duration;
            this.visible = visible;
            this.label = label;
        }

        @Override
        public FrameMeta getMeta() {
            return source.getMeta();
        }

        @Override
        public FrameLayout2 getLayout() {
            return source.getLayout();
        }

        @Override
        public FrameTiming getTimingStyle() {
            return source.getTimingStyle();
        }

        @Override
        public ReadOnlyList<Track> getTracks() {
            return source.getTracks();
        }

        @Override
        public int getIndex() {
            return source.getIndex();
        }

        @Override
        public String getName() {
            return source.getName();
        }

        @Override
        public long getStart() {
            return source.getStart();
        }

        @Override
        public Long getDuration() {
            // Boxes the primitive long, so this never returns null, even when the source's
            // duration was null.
            return duration;
        }

        @Override
        public boolean isVisible() {
            return visible;
        }

        @Override
        public FrameLabel getLabel() {
            return label;
        }

        @Override
        public FrameImplBuilder toBuilder() {
            // Rebuilding from a FrameImpl makes that FrameImpl the new source, so each chained
            // build wraps the previous one.
            return new FrameImplBuilder(this);
        }

        @Override
        public String getNote() {
            return source.getNote();
        }
    }
}
