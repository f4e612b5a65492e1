/*
 * Injecting base for RatioFragment. generatedComponent lazily builds one FragmentComponentManager
 * per fragment; the first onAttach, through either overload, wraps the host context in
 * ContextWrapper2, stores it in componentContext and passes the component, cast to
 * FragmentInjector, to injectRatioFragment. After that, getContext returns that wrapper, each
 * layout inflater comes from a fresh wrapper, and view models use the factory ViewModelFactories
 * gives for this fragment when there is one.
 */
package app.ratio;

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
 * A base Fragment class that requires a Hilt component.
 */
public abstract class Hilt_RatioFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the unlocked null check in generatedComponent() see a fully built manager
     * written by another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Guards only the creation of generatedComponentManager; as a separate object, it keeps that
     * lock apart from any lock taken on the fragment.
     */
    public final Object componentLock = new Object();

    /**
     * Null until the first attach; both onAttach overloads test it to decide whether to inject.
     */
    public ContextWrapper2 componentContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is taken only until the manager exists, so at most one is ever
        // created.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Outside the lock: once the manager exists, every later call goes straight to it.
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper2 currentContext = componentContext;
        // A second attach with a different activity fails here; reattaching to the same activity
        // passes.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Injection runs only on the first attach. Subclasses must be RatioFragment or the cast
        // throws ClassCastException.
        if (componentContext == null) {
            // Set before injecting, so getContext is already non-null while injectRatioFragment
            // runs.
            componentContext = new ContextWrapper2(super.getContext(), this);
            ((FragmentInjector) generatedComponent()).injectRatioFragment((RatioFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on every call; componentContext is neither used nor replaced.
        return LayoutInflater.from(new ContextWrapper2(parentInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads share componentContext, so only whichever sees null first injects; this
        // overload skips the same-activity check.
        if (componentContext == null) {
            componentContext = new ContextWrapper2(super.getContext(), this);
            ((FragmentInjector) generatedComponent()).injectRatioFragment((RatioFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns the wrapper instead of the host context, and null before the first attach.
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the Fragment default only when ViewModelFactories.getFragmentFactory returns null.
        ViewModelProvider.Factory factory = ViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
