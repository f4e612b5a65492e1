package app.tordania;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.h0_2;

import app.collage.util.AppUtils;

/**
 * A base Fragment class that requires a Hilt component.
 */
public abstract class TordaNia extends Fragment implements o8.b {
    /**
     * volatile lets the unlocked null check in j() see a fully built manager written by another
     * thread.
     */
    public volatile m8.e_2 generatedComponentManager;
    public final Object componentLock = new Object();

    public m8.f.a_2 componentContext;

    @Override
    public final Object j() {
        // Double-checked: the lock is taken only until the manager exists, so at most one is ever
        // created.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new m8.e_2(this);
                }
            }
        }
        return generatedComponentManager.j();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        m8.f.a_2 currentContext = componentContext;
        // A second attach with a different activity fails here; reattaching to the same activity
        // passes.
        AppUtils.checkState(currentContext == null || m8.e_2.b(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The controller is attached only on the first attach. Subclasses must be
        // StickerTordaNia or the cast throws ClassCastException.
        if (componentContext == null) {
            componentContext = new m8.f.a_2(super.getContext(), this);
            ((HueControllerRegistry) j()).attachController((StickerTordaNia) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new m8.f.a_2(parentInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (componentContext == null) {
            componentContext = new m8.f.a_2(super.getContext(), this);
            ((HueControllerRegistry) j()).attachController((StickerTordaNia) this);
        }
    }

    @Override
    public final Context getContext() {
        return componentContext;
    }

    @Override
    public final h0_2.b getDefaultViewModelProviderFactory() {
        // Falls back to the Fragment default only when l8.a_2.c returns null.
        h0_2.b factory = l8.a_2.c(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
