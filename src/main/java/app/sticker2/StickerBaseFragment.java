/*
 * Hilt-style base for the sticker details fragment. It lazily builds one FragmentComponentManager,
 * guarded by a lock. On first attach it wraps the base context in a ContextWrapper2 and has the
 * generated component, cast to StickerFragmentInjector, inject this fragment as a
 * StickerDetailsFragment, so only that subclass can attach without a ClassCastException.
 * getContext returns the wrapper, and the layout inflater is rebuilt around a wrapper as well. A
 * re-attach to a different activity fails the state check.
 */
package app.sticker2;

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

public abstract class StickerBaseFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Set once on first attach; getContext returns it, so getContext is null before then.
     */
    public ContextWrapper2 componentContext;
    /**
     * Volatile lets the unsynchronized null check see a fully built FragmentComponentManager published by another
     * thread.
     */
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
        // Passes only when no wrapper exists yet, or when FragmentComponentManager.findActivity of
        // the current wrapper is this same activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Injection runs only once, even though both attach overrides reach this check.
        if (componentContext == null) {
            componentContext = new ContextWrapper2(super.getContext(), this);
            ((StickerFragmentInjector) generatedComponent()).inject((StickerDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views this fragment's ContextWrapper2 instead of the plain inflater
        // context.
        return LayoutInflater.from(new ContextWrapper2(localLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (componentContext == null) {
            componentContext = new ContextWrapper2(super.getContext(), this);
            ((StickerFragmentInjector) generatedComponent()).inject((StickerDetailsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory modelFactory = ViewModelFactories.getFragmentFactory(this);
        // Falls back to the Fragment default when ViewModelFactories has no factory for this
        // fragment.
        return modelFactory != null ? modelFactory : super.getDefaultViewModelProviderFactory();
    }
}
