package app.sticker2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class StickerBaseFragment extends Fragment implements o8.b {

    public m8.f.a_2 componentContext;
    /**
     * Volatile lets the unsynchronized null check see a fully built m8.e_2 published by another
     * thread.
     */
    public volatile m8.e_2 componentManager;
    public final Object lock = new Object();

    @Override
    public final Object j() {
        // The second null check under the lock keeps concurrent first calls from creating two
        // instances.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new m8.e_2(this);
                }
            }
        }
        return componentManager.j();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        m8.f.a_2 contextWrapper = componentContext;
        // Passes only when no wrapper exists yet, or when m8.e_2.b of the current wrapper is this
        // same activity.
        o3.i_2.k(
                contextWrapper == null
                        || m8.e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Injection happens only when componentContext is first set, and the cast requires this to
        // be a StickerDetailsFragment.
        if (componentContext == null) {
            componentContext = new m8.f.a_2(super.getContext(), this);
            ((StickerFragmentInjector) j()).inject((StickerDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new m8.f.a_2(localLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (componentContext == null) {
            componentContext = new m8.f.a_2(super.getContext(), this);
            ((StickerFragmentInjector) j()).inject((StickerDetailsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before the first onAttach.
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory modelFactory = l8.a_2.c(this);
        return modelFactory != null ? modelFactory : super.getDefaultViewModelProviderFactory();
    }
}
