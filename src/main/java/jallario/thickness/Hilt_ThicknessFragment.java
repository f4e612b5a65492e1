/*
 * Gives a fragment Hilt injection. The first attach wraps the host context, builds the component
 * through a lazily created FragmentComponentManager, and calls injectFragment once. getContext and
 * the layout inflater both hand out the wrapped context instead of the host's. The view model
 * factory comes from ViewModelFactories when it supplies one.
 */
package jallario.thickness;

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
 * Subclasses must be ThicknessFragment, since attach casts this to that type for injection.
 */
public abstract class Hilt_ThicknessFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created on first demand in generatedComponent, then reused for the fragment's whole life.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper2 contextWrapper;
    /**
     * Lock object used only while the component manager is being created.
     */
    public final Object componentLock = new Object();

    public final Object generatedComponent() {
        // componentManager is volatile and rechecked under the lock, so only one instance is ever
        // created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Returns whatever component the manager builds; repeated calls go through the same
        // manager.
        return this.componentManager.generatedComponent();
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper2 contextWrapper = this.contextWrapper;
        // Attaching again with a different activity than the wrapped one fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context wrapper and injection are set up once; re-attaching skips both.
        if (this.contextWrapper == null) {
            // super.getContext is needed here, because this class's own getContext returns the
            // wrapper, which is still null at this point.
            Context context = super.getContext();
            this.contextWrapper = new ContextWrapper2(context, this);
            ((ThicknessFragmentInjector) generatedComponent()).injectFragment((ThicknessFragment) this);
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated by this fragment receive the wrapped context.
        return LayoutInflater.from(new ContextWrapper2(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /**
     * Either overload may run; the null check lets whichever runs first create the wrapper and
     * inject, and later attaches skip both.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            Context context2 = super.getContext();
            this.contextWrapper = new ContextWrapper2(context2, this);
            ((ThicknessFragmentInjector) generatedComponent()).injectFragment((ThicknessFragment) this);
        }
    }

    public final Context getContext() {
        // Null before the first attach.
        return this.contextWrapper;
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = ViewModelFactories.getFragmentFactory(this);
        // Uses Fragment's default factory if ViewModelFactories.getFragmentFactory returns null.
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }
}
