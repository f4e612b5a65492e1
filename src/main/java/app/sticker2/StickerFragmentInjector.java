package app.sticker2;

/**
 * StickerBaseFragment casts the result of generatedComponent() to this type on first attach.
 */
public interface StickerFragmentInjector {
    void inject(StickerDetailsFragment fragment);
}
