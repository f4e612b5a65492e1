/*
 * Shared base for fragments injected through a per-fragment component. generatedComponent builds
 * one FragmentComponentManager lazily under a lock; the first onAttach wraps the host context in
 * ContextWrapper2, stores it in hiltContext and passes the component to inject, which each
 * subclass casts to its own injector. From then on getContext returns that wrapper, every layout
 * inflater is built on a fresh wrapper, and view models use the factory ViewModelFactories
 * supplies for this fragment when there is one.
 */
package app.di2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di2.lifecycle.ViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt-style base of the injected fragments: supplies the injection context and component, and on
 * the first attach hands the component to inject, where each subclass casts it to its injector.
 */
public abstract class InjectingFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Written once under componentLock and read without the lock afterwards.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * A separate monitor that guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Null before the first attach and never reset here; its null state is how both onAttach
     * overloads tell a first attach from a later one.
     */
    public ContextWrapper2 hiltContext;

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. Because componentManager is volatile, a thread that
        // skips the lock still sees a fully built manager, and the manager is created at most
        // once.
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Outside the lock: once the manager exists, later calls go straight to it.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity fails this check.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context!" + " Hilt Fragments should not be retained.");
        // Injection runs only on the first attach. Later attaches keep the existing hiltContext.
        if (hiltContext == null) {
            // Set before inject runs, so getContext already returns the wrapper during injection.
            hiltContext = new ContextWrapper2(super.getContext(), this);
            // If the component manager does not exist yet, this call creates it.
            inject(generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // A new wrapper is built around the inflater super returns on every call; hiltContext is
        // neither read nor replaced here.
        return LayoutInflater.from(new ContextWrapper2(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads share hiltContext, so injection happens only in whichever reaches this
        // null check first; this overload does no same-activity check.
        if (hiltContext == null) {
            hiltContext = new ContextWrapper2(super.getContext(), this);
            inject(generatedComponent());
        }
    }

    /**
     * Injects this fragment through the component, which the subclass casts to its injector.
     */
    protected abstract void inject(Object component);

    /**
     * This returns null until onAttach has run.
     */
    @Override
    public final Context getContext() {
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // If no fragment factory is found, the default provider factory is used.
        ViewModelProvider.Factory factory = ViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
