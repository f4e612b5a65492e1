/*
 * Gives a DialogFragment base that lazily builds a fragment component and injects itself as a
 * ColorPickerFragment on the first attach. The first onAttach creates componentContext and then
 * triggers injection through the component. getContext and the layout inflater then hand out
 * wrappers tied to this fragment. ViewModels use a factory from ViewModelFactories when it
 * provides one.
 */
package app.color;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ContextWrapper2;
import app.di2.FragmentComponentManager;
import app.di2.lifecycle.ViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class GeneratedFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first onAttach, and getContext returns it, so getContext yields null before
     * attachment.
     */
    public ContextWrapper2 componentContext;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once a manager exists; the locked check keeps two
        // threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper2 contextWrapper2 = this.componentContext;
        // A repeat attach is allowed only to the same activity; a different activity fails this
        // state check with the given message.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext == null) {
            // Injection runs only while componentContext is still null, so repeated attach calls,
            // including both onAttach overloads, inject once. The cast requires this instance to
            // be a ColorPickerFragment.
            this.componentContext = new ContextWrapper2(super.getContext(), this);
            ((ColorPickerCallback) generatedComponent()).injectColorPickerFragment((ColorPickerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater get a ContextWrapper2 bound to this
        // fragment.
        return LayoutInflater.from(new ContextWrapper2(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.componentContext == null) {
            this.componentContext = new ContextWrapper2(super.getContext(), this);
            ((ColorPickerCallback) generatedComponent()).injectColorPickerFragment((ColorPickerFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = ViewModelFactories.getFragmentFactory(this);
        // Falls back to the superclass factory when ViewModelFactories returns null.
        return defaultViewModelProviderFactory != null ? defaultViewModelProviderFactory : super.getDefaultViewModelProviderFactory();
    }
}
