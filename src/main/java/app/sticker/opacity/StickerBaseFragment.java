/*
 * Supplies InjectingFragment's inject step for the opacity panel by casting the component to
 * StickerOpacityFragmentInjector, which then fills this fragment.
 */
package app.sticker.opacity;

import app.di2.InjectingFragment;

/**
 * Hilt base of StickerOpacityFragment: on the first attach it wraps the context and injects the
 * fragment through StickerOpacityFragmentInjector.
 */
public abstract class StickerBaseFragment extends InjectingFragment {

    /**
     * Final; any subclass other than StickerOpacityFragment throws ClassCastException at this
     * cast.
     */
    @Override
    protected final void inject(Object component) {
        ((StickerOpacityFragmentInjector) component).injectStickerOpacityFragment((StickerOpacityFragment) this);
    }
}
