/*
 * Base for bottom sheet dialogs that receive their dependencies from a Hilt component. On the
 * first attach it wraps the host context in a ContextWrapper2. It then lazily creates a
 * FragmentComponentManager, casts the component to FragmentInjector and injects the fragment,
 * which is cast to EffectDetailsFragment. getContext returns the wrapper, so it is null until the
 * fragment is attached. Layout inflaters and the default view model factory also go through the
 * component-aware wrappers.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.di2.ContextWrapper2;
import app.di2.FragmentComponentManager;
import app.di2.lifecycle.ViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper2 contextWrapper;

    @Override
    public final Context getContext() {
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes other threads see a fully constructed
        // manager, and the lock ensures only one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created and injection runs only once; later attaches reuse the existing
        // wrapper.
        if (contextWrapper == null) {
            // Uses super.getContext because this.getContext returns the wrapper, which is still
            // null at this point.
            Context baseContext = super.getContext();
            contextWrapper = new ContextWrapper2(baseContext, this);
            ((FragmentInjector) generatedComponent()).inject((EffectDetailsFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ViewModelFactories.getFragmentFactory(this);
        // Falls back to the framework default when no component-provided factory exists.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context gives inflated views access to the component-aware
        // context.
        return LayoutInflater.from(new ContextWrapper2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper2 contextWrapper = this.contextWrapper;
        // A second attach to a different activity fails here, which is the case for a retained
        // fragment.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ContextWrapper2(context, this);
            ((FragmentInjector) generatedComponent()).inject((EffectDetailsFragment) this);
        }
    }
}
