package app.tordania;

/**
 * Called once per fragment instance, on its first attach, from TordaNia.
 */
public interface HueControllerRegistry {
    void attachController(StickerTordaNia controller);
}
