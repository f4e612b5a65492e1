/*
 * Base fragment that wires DrawFragment into Hilt dependency injection. On first attach it wraps
 * the host context in a ContextWrapper2, then casts the lazily built component to EditorInjector
 * and injects the fragment. getContext returns that wrapper, and the layout inflater is rebuilt
 * over a wrapper as well. The view-model factory comes from ViewModelFactories when it gives one,
 * and from the framework default otherwise. Injection runs only while contextWrapper is still
 * null, so it happens at most once per instance.
 */
package app.draw;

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

public abstract class Hilt_DrawFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach, so getContext returns null before then.
     */
    public ContextWrapper2 contextWrapper;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public final Object generatedComponent() {
        // Lazily creates the component manager once.
        if (this.componentManager == null) {
            // Double-checked locking: the outer check skips the lock once the manager exists, and
            // the inner check stops two threads from each creating one.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new ContextWrapper2(onGetLayoutInflater, this));
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper2 contextWrapper2 = this.contextWrapper;
        // A repeat attach is accepted only when the wrapper's activity is the same; a different
        // activity makes checkState throw IllegalStateException.
        boolean z = contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity;
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Wrapping and injection happen only on the first attach; later attaches keep the existing
        // wrapper.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ContextWrapper2(context, this);
            ((EditorInjector) generatedComponent()).injectDrawFragment((DrawFragment) this);
        }
    }

    /**
     * This Context overload does not repeat the same-activity check done by the Activity overload.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            Context context2 = super.getContext();
            this.contextWrapper = new ContextWrapper2(context2, this);
            ((EditorInjector) generatedComponent()).injectDrawFragment((DrawFragment) this);
        }
    }

    /**
     * Returns the wrapper rather than the raw host context, so the result is null before
     * attachment.
     */
    public final Context getContext() {
        return this.contextWrapper;
    }
}
