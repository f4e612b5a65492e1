/*
 * Abstract fragment that builds its dependency component lazily and injects itself on its first
 * attach. generatedComponent creates the FragmentComponentManager once, using double-checked
 * locking on componentLock. Either onAttach overload then wraps the fragment's context in
 * ContextWrapper2 and injects itself as a BackgroundImageFragment through FragmentInjector.
 * getContext and onGetLayoutInflater hand out contexts bound to this fragment, and view model
 * factories come from ViewModelFactories when it supplies one.
 */
package app.collage.ui;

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


public abstract class BaseInjectingFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Null until the first attach; afterwards it is what getContext returns.
     */
    public ContextWrapper2 componentContext;

    public BaseInjectingFragment() {

        componentManager = null;
        componentLock = new Object();
    }

    @Override
    public final Object generatedComponent() {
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
    public final void onAttach(Activity activity) {

        super.onAttach(activity);

        ContextWrapper2 contextWrapper = componentContext;
        boolean z = true;
        // Attaching to an activity other than the one the existing wrapper resolves to fails the
        // state check; a first attach, or the same activity again, passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }

        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // Only the first attach wraps the context and injects, so attaching again does not inject
        // twice.
        if (componentContext == null) {

            Context context = super.getContext();

            componentContext = new ContextWrapper2(context, this);
            ((FragmentInjector) generatedComponent()).inject((BackgroundImageFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        if (componentContext == null) {

            Context context2 = super.getContext();

            componentContext = new ContextWrapper2(context2, this);
            ((FragmentInjector) generatedComponent()).inject((BackgroundImageFragment) this);
        }
    }

    @Override
    public final Context getContext() {

        // Returns null before the first attach, because the superclass context is never returned.
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ViewModelFactories.getFragmentFactory(this);

        if (factory != null) {
            return factory;
        }

        // Used only when ViewModelFactories supplies no factory for this fragment.
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment receive a context bound to the fragment rather than the
        // plain inflater context.
        return LayoutInflater.from(new ContextWrapper2(inflater, this));
    }
}
