package app.di2;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.Preconditions;

/**
 * Small working replacement for Hilt's ViewComponentManager.FragmentContextWrapper, whose
 * constructors hilt-android 2.42 keeps package-private. It is the context an injected fragment
 * hands out: it keeps the fragment and serves a LayoutInflater cloned onto itself.
 */
public final class ContextWrapper2 extends ContextWrapper {
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;
    /**
     * Hilt's wrapper drops the fragment and both inflaters when the fragment is destroyed, but
     * this stub keeps them for its whole life.
     */
    private final Fragment fragment;

    public ContextWrapper2(Context base, Fragment fragment) {
        super(Preconditions.checkNotNull(base));
        this.baseInflater = null;
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    public ContextWrapper2(LayoutInflater baseInflater, Fragment fragment) {
        super(Preconditions.checkNotNull(Preconditions.checkNotNull(baseInflater).getContext()));
        this.baseInflater = baseInflater;
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}
