/*
 * The injector type StickerBaseFragment casts its component to on first attach.
 */
package app.sticker.opacity;

/**
 * Injector entry point for a StickerOpacityFragment.
 */
public interface StickerOpacityFragmentInjector {
    void injectStickerOpacityFragment(StickerOpacityFragment fragment);
}
