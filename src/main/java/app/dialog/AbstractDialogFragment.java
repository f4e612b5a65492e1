/*
 * Injecting base for a DialogFragment, built on the same scheme as the fragment bases: a lazily
 * created FragmentComponentManager, a ContextWrapper2 made on the first attach and returned by
 * getContext, and a view-model factory from ViewModelFactories when one exists. The first
 * onAttach, through either overload, casts the component and binds this fragment; later attaches
 * only recheck the host activity.
 */
package app.dialog;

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

/**
 * Injecting base of StickerDialogFragment: on the first attach the fragment component, cast to
 * StickerDialogCallback, binds the dialog's adapters and preferences. Any other subclass fails the
 * cast.
 */
public abstract class AbstractDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile, so the unlocked check in generatedComponent sees a fully built manager; it is
     * created at most once.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * A separate monitor that guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();
    public ContextWrapper2 contextWrapper;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null.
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
        ContextWrapper2 contextWrapper = this.contextWrapper;
        // Passes on the first attach or when reattached to the same activity; any other activity
        // fails the check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            // Set before binding, so getContext is already non-null while bindStickerDialog runs.
            this.contextWrapper = new ContextWrapper2(super.getContext(), this);
            ((StickerDialogCallback) generatedComponent()).bindStickerDialog((StickerDialogFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Shares contextWrapper with the Activity overload, so only the first of the two to find
        // it null binds the dialog; this overload does no same-activity check.
        if (contextWrapper == null) {
            contextWrapper = new ContextWrapper2(super.getContext(), this);
            ((StickerDialogCallback) generatedComponent()).bindStickerDialog((StickerDialogFragment) this);
        }
    }

    /**
     * Null until the first attach.
     */
    @Override
    public final Context getContext() {
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call builds a new wrapper around the inflater from super; contextWrapper is neither
        // read nor replaced.
        return LayoutInflater.from(new ContextWrapper2(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ViewModelFactories.getFragmentFactory(this);
        // The factory from ViewModelFactories wins when there is one; otherwise the DialogFragment
        // default is used.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
