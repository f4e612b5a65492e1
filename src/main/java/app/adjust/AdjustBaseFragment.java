/*
 * Hilt-style base for the opacity fragment. It lazily builds one FragmentComponentManager per
 * fragment. On first attach it wraps the base context in a ContextWrapper2 and has the generated
 * component, cast to AdjustInjector, inject this fragment as an OpacityFragment. That wrapper is
 * then what getContext returns, and views inflated by this fragment use a wrapper as their
 * context. Moving a fragment to a different activity fails the state check in onAttach(Activity).
 * View model factories come from ViewModelFactories when it has one for this fragment.
 */
package app.adjust;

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

public abstract class AdjustBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper2 componentContext;
    /**
     * Null until generatedComponent is first called; after that it is set once and reused.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so two racing first callers build only one
        // FragmentComponentManager.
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
        // Holds on the first attach, or when FragmentComponentManager.findActivity of the existing
        // wrapper is this same activity.
        boolean state = (contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity);
        Preconditions.checkState(state,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The null check means injection runs once, whichever attach override gets here first;
        // later attaches keep the first wrapper.
        if (componentContext == null) {
            componentContext = new ContextWrapper2(super.getContext(), this);
            ((AdjustInjector) generatedComponent()).injectOpacityFragment((OpacityFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a ContextWrapper2, built from the base inflater
        // and this fragment, as their context.
        return LayoutInflater.from(new ContextWrapper2(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (componentContext == null) {
            componentContext = new ContextWrapper2(super.getContext(), this);
            ((AdjustInjector) generatedComponent()).injectOpacityFragment((OpacityFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null before the first attach, since the wrapper is only created there.
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory modelFactory = ViewModelFactories.getFragmentFactory(this);
        return modelFactory != null ? modelFactory : super.getDefaultViewModelProviderFactory();
    }
}
