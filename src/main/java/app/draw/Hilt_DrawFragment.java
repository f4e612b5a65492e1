package app.draw;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.collage.util.AppUtils;

/**
 * Base of DrawFragment. On the first attach it wraps the context and injects the fragment's
 * fields.
 */
public abstract class Hilt_DrawFragment extends Fragment implements o8.b {
    public m8.f.a_2 contextWrapper;
    public volatile m8.e_2 componentManager;
    public final Object componentLock = new Object();

    public final Object j() {
        // Lazily creates the component manager once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check inside the lock, together with the volatile field, makes
                // concurrent first callers create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new m8.e_2(this);
                }
            }
        }
        return this.componentManager.j();
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is built on a wrapped context, so views inflated by this fragment use that
        // wrapper.
        return LayoutInflater.from(new m8.f.a_2(onGetLayoutInflater, this));
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = l8.a_2.c(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        m8.f.a_2 contextWrapper2 = this.contextWrapper;
        // A repeated attach is accepted only with the same activity. A different activity fails
        // the state check.
        boolean z = contextWrapper2 == null || m8.e_2.b(contextWrapper2) == activity;
        AppUtils.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Injection runs only on the first attach. Later attaches keep the existing wrapper and
        // injected fields.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new m8.f.a_2(context, this);
            ((EditorInjector) j()).inject3((DrawFragment) this);
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            Context context2 = super.getContext();
            this.contextWrapper = new m8.f.a_2(context2, this);
            ((EditorInjector) j()).inject3((DrawFragment) this);
        }
    }

    /**
     * Returns the wrapper, not the host context. It is null before the first attach.
     */
    public final Context getContext() {
        return this.contextWrapper;
    }
}
