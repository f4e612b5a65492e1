/*
 * Plain-fragment base that mirrors the bottom-sheet base: a lazily built component, a one-time
 * inject on first attach, and context, inflater and view-model factory routed through a
 * ContextWrapper2 bound to this fragment. generatedComponent must return an object implementing
 * ViewInjector, and the cast on attach requires this instance to be a BackgroundDetailsFragment.
 */
package app.background;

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

public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper2 hiltContext;

  @Override
  public final Object generatedComponent() {
    // Checked twice, outside and inside the lock, so only one FragmentComponentManager is created
    // when threads race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return (componentManager).generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to another activity while an earlier wrapper is still held.
    Preconditions.checkState(
        hiltContext == null
            || FragmentComponentManager.findActivity(hiltContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    if (hiltContext == null) {
      hiltContext = new ContextWrapper2(super.getContext(), this);

      ViewInjector injector = (ViewInjector) this.generatedComponent();
      BackgroundDetailsFragment fragment = (BackgroundDetailsFragment) this;
      injector.inject();

    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The Context overload skips the activity check and injects only when nothing was attached
    // before.
    if (hiltContext == null) {
      hiltContext = new ContextWrapper2(super.getContext(), this);

      ViewInjector injector = (ViewInjector) this.generatedComponent();
      BackgroundDetailsFragment fragment = (BackgroundDetailsFragment) this;
      injector.inject();

    }
  }

  @Override
  public final Context getContext() {
    // Returns the wrapper, not the host context, and returns null before attach.
    return hiltContext;
  }

  // Inflates with a context wrapper bound to this fragment.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        new ContextWrapper2(layoutInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Prefers the factory found for this fragment over the framework default.
    ViewModelProvider.Factory fromActivity = ViewModelFactories.getFragmentFactory(this);
    return fromActivity == null ? super.getDefaultViewModelProviderFactory() : fromActivity;
  }

}
