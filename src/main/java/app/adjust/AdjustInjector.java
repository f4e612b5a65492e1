package app.adjust;

/**
 * AdjustBaseFragment casts the result of generatedComponent() to this type on first attach.
 */
public interface AdjustInjector {
    void injectOpacityFragment(OpacityFragment fragment);
}
