/*
 * Gives the gradient colour picker fragment a lazily built dependency component, a context wrapped
 * around the host's, and a view-model factory. Whichever onAttach overload runs first builds the
 * ContextWrapper2 from the host's own context and then injects the fragment through
 * generatedComponent. Injection therefore needs the component before anything else, so the
 * component manager is created on demand from this fragment. After attach, getContext and the
 * layout inflater hand out the wrapper instead of the host's context, and only the Activity
 * overload checks that a repeat attach comes from the same activity.
 */
package app.background.gradient;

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
 * Subclasses must be GradientColorPickerFragment, because attach casts this to that type for
 * injection.
 */
public abstract class Hilt_GradientColorPickerFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built on the first generatedComponent call and kept for the fragment's whole life; nothing
     * here resets it.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set on the first attach and never cleared, so it also serves as the already-injected flag
     * that both onAttach overloads test.
     */
    public ContextWrapper2 contextWrapper;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();

    public final Object generatedComponent() {
        // Double-checked locking on a volatile field builds componentManager at most once, even
        // across threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper2 contextWrapper = this.contextWrapper;
        // A repeat attach passes only with the same activity the wrapper was built from; otherwise
        // the check fails with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper and injection happen only on the first attach; later attaches keep both.
        if (this.contextWrapper == null) {
            // super.getContext() is the host's context; this class's own getContext would return
            // the wrapper, which is still null at this point.
            Context context = super.getContext();
            this.contextWrapper = new ContextWrapper2(context, this);
            ((GradientFragmentInjector) generatedComponent()).injectGradientColorPickerFragment((GradientColorPickerFragment) this);
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflating through a wrapper gives views created by this fragment its wrapped context.
        return LayoutInflater.from(new ContextWrapper2(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /**
     * Unlike the Activity overload, this one has no same-activity check, so a later attach with
     * another context keeps the old wrapper.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            Context context2 = super.getContext();
            this.contextWrapper = new ContextWrapper2(context2, this);
            ((GradientFragmentInjector) generatedComponent()).injectGradientColorPickerFragment((GradientColorPickerFragment) this);
        }
    }

    /**
     * Returns null until the first attach.
     */
    public final Context getContext() {
        return this.contextWrapper;
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = ViewModelFactories.getFragmentFactory(this);
        // Falls back to Fragment's own factory when ViewModelFactories.getFragmentFactory supplies none.
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }
}
