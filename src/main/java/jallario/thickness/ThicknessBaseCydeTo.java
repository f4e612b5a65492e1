package jallario.thickness;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.collage.util.i_2;

/**
 * Subclasses must be ThicknessFragment, since attach casts this to that type for injection.
 */
public abstract class ThicknessBaseCydeTo extends Fragment implements o8.b {
    public volatile m8.e_2 componentManager;
    public m8.f.a_2 contextWrapper;
    public final Object componentLock = new Object();

    public final Object j() {
        // componentManager is volatile and rechecked under the lock, so only one instance is ever
        // created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new m8.e_2(this);
                }
            }
        }
        return this.componentManager.j();
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        m8.f.a_2 contextWrapper = this.contextWrapper;
        // Attaching again with a different activity than the wrapped one fails this check.
        i_2.k(contextWrapper == null || m8.e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context wrapper and injection are set up once; re-attaching skips both.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new m8.f.a_2(context, this);
            ((ThicknessFragmentInjector) j()).injectFragment((ThicknessFragment) this);
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated by this fragment receive the wrapped context.
        return LayoutInflater.from(new m8.f.a_2(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            Context context2 = super.getContext();
            this.contextWrapper = new m8.f.a_2(context2, this);
            ((ThicknessFragmentInjector) j()).injectFragment(((ThicknessFragment) this));
        }
    }

    public final Context getContext() {
        // Null before the first attach.
        return this.contextWrapper;
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = l8.a_2.c(this);
        // Uses Fragment's default factory if l8.a_2.c returns null.
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }
}
