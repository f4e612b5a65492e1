// The builder that AutoValue would generate for Layer (no annotation processor runs here): starts from a
// layer's values and builds a new LayerImpl.
package app.model;

public final class LayerImplBuilder {
    public String title;
    public String subtitle;
    public String source;
    public String path;
    public Layer.Asset style;
    public int opacity;
    public String text;
    public Layer.Frame frame;

    /**
     * Takes a LayerImpl rather than any Layer, because it reads the fields directly.
     */
    public LayerImplBuilder(LayerImpl layer) {
        this.title = layer.title;
        this.subtitle = layer.subtitle;
        this.source = layer.source;
        this.path = layer.path;
        this.style = layer.style;
        this.opacity = layer.opacity;
        this.text = layer.text;
        this.frame = layer.frame;
    }

    /**
     * Each call makes a new LayerImpl from the current fields; the layer that seeded the builder
     * is unchanged, and style and frame are shared by reference.
     */
    public LayerImpl build() {
        return new LayerImpl(title, subtitle, source, path, style, opacity, text, frame);
    }
}
