package app.sticker.opacity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ContextWrapper2;
import app.di2.FragmentComponentManager;
import app.di2.lifecycle.ViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of StickerOpacityFragment: on the first attach it wraps the context and injects the
 * fragment through StickerOpacityFragmentInjector.
 */
public abstract class StickerBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper2 componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper2 contextWrapper = componentContext;
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        if (componentContext == null) {
            componentContext = new ContextWrapper2(super.getContext(), this);
            ((StickerOpacityFragmentInjector) generatedComponent()).injectStickerOpacityFragment((StickerOpacityFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (componentContext == null) {
            componentContext = new ContextWrapper2(super.getContext(), this);
            ((StickerOpacityFragmentInjector) generatedComponent()).injectStickerOpacityFragment((StickerOpacityFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ContextWrapper2(inflater, this));
    }

    @Override
    public final Context getContext() {
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ViewModelFactories.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
