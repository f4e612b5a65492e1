/*
 * Fragment base that wires Hilt injection into TextBackgroundImageFragment. On first attach it
 * wraps the host context in a ContextWrapper2 and injects the fragment through the lazily built
 * component. After that, getContext() and the layout inflater both expose that wrapper. The view
 * model factory comes from ViewModelFactories when it supplies one.
 */
package jallario.textbackgroundimages;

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


public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
  // The root ContextWrapper for this Fragment.
  public ContextWrapper2 componentContext;

  // Created lazily in generatedComponent().
  public volatile FragmentComponentManager componentManager;

  // Guards the lazy creation of the component manager.
  public final Object lock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock keeps two threads from each creating one.
    if (componentManager == null) {
      synchronized (lock) {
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
    ContextWrapper2 wrapper = componentContext;
    // A second attach must be to the same activity as the first. Otherwise checkState throws
    // IllegalStateException with this message.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    // The null check limits wrapping and injection to a single run, even if both onAttach
    // overloads fire or attach repeats.
    if (componentContext == null) {
      componentContext = new ContextWrapper2(super.getContext(), this);
      ((FragmentComponent) generatedComponent()).inject((TextBackgroundImageFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (componentContext == null) {
      componentContext = new ContextWrapper2(super.getContext(), this);
      ((FragmentComponent) generatedComponent()).inject((TextBackgroundImageFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Returns null until the first onAttach has set the wrapper.
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    ViewModelProvider.Factory factory = ViewModelFactories.getFragmentFactory(this);
    // A null result from ViewModelFactories falls back to the Fragment's own default factory.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a fresh inflater from a ContextWrapper2 around the inherited inflater and this
    // fragment, so views inflated through it get that wrapper as their context.
    return LayoutInflater.from(new ContextWrapper2(inflater, this));
  }
}
