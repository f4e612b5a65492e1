/*
 * Declares the single callback that a component implements to inject StickerHueFragment instances.
 */
package app.stickerhue;

/**
 * Called once per fragment instance, on its first attach, from Hilt_StickerHueFragment.
 */
public interface StickerHueFragmentInjector {
    void injectStickerHueFragment(StickerHueFragment fragment);
}
