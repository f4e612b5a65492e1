package jallario.textbackgroundimages;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.h0_2;

import app.collage.util.i_2;

public abstract class HiltBaseFragment extends Fragment implements o8.b {
  // The root ContextWrapper for this Fragment.
  public m8.f.a_2 componentContext;

  // Created lazily in j().
  public volatile m8.e_2 componentManager;

  // Guards the lazy creation of the component manager.
  public final Object lock = new Object();

  @Override
  public final Object j() {
    // Double-checked creation. The volatile field makes a manager created on one thread visible,
    // fully built, to the others.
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
    m8.f.a_2 wrapper = componentContext;
    // After the first attach, a later attach must map back to this same activity, or the check
    // fails with the message below.
    i_2.k(
        wrapper == null || m8.e_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    // Injection runs only on the first attach, when no wrapper exists yet. Later attaches reuse
    // the wrapper and the injected members.
    if (componentContext == null) {
      componentContext = new m8.f.a_2(super.getContext(), this);
      ((FragmentComponent) j()).inject((TextBackgroundImageFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (componentContext == null) {
      componentContext = new m8.f.a_2(super.getContext(), this);
      ((FragmentComponent) j()).inject((TextBackgroundImageFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Returns the wrapper, so this is null before the first attach.
    return componentContext;
  }

  @Override
  public final h0_2.b getDefaultViewModelProviderFactory() {

    // Prefers the factory from this call when it is non-null, and falls back to the default
    // otherwise.
    h0_2.b r = l8.a_2.c(this);
    if (r != null) {
      return r;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater together with this fragment, as getContext() does, so inflated views get
    // the same kind of context.
    return LayoutInflater.from(new m8.f.a_2(inflater, this));
  }
}
