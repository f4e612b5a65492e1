package app.adjust;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class AdjustBaseFragment extends Fragment implements o8.b {
    public m8.f.a_2 componentContext;
    /**
     * Volatile so a thread that sees a non-null componentManager outside the lock also sees it
     * fully constructed.
     */
    public volatile m8.e_2 componentManager;
    public final Object lock = new Object();

    @Override
    public final Object j() {
        // Checked again inside the lock so two racing first callers build only one m8.e_2.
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
        // Holds on the first attach, or when m8.e_2.b of the existing wrapper is this same
        // activity.
        boolean state = (contextWrapper == null
                || m8.e_2.b(contextWrapper) == activity);
        o3.i_2.k(state,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Injection runs only once, on the first attach, and the cast requires this to be an
        // OpacityFragment.
        if (componentContext == null) {
            componentContext = new m8.f.a_2(super.getContext(), this);
            ((AdjustInjector) j()).inject6((OpacityFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new m8.f.a_2(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (componentContext == null) {
            componentContext = new m8.f.a_2(super.getContext(), this);
            ((AdjustInjector) j()).inject6((OpacityFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null until the first onAttach.
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory modelFactory = l8.a_2.c(this);
        return modelFactory != null ? modelFactory : super.getDefaultViewModelProviderFactory();
    }
}
