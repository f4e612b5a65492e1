package app.textsize;

/**
 * Hilt_TextSizeFragment casts its generated component to this type to inject TextSizeFragment.
 */
public interface FragmentInjector {
    void inject(TextSizeFragment textSizeFragment);
}
