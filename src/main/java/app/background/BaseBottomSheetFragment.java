/*
 * Bottom-sheet base that builds a Hilt-style component lazily and runs its initialize step once,
 * on the first attach. Attach wraps the host context in a ContextWrapper2 tied to this fragment,
 * and getContext and the layout inflater both hand out such wrappers. View models come from the
 * fragment factory when one exists. The injector step casts this to BackgroundBottomSheetFragment,
 * so every subclass must be that class.
 */
package app.background;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.di2.ContextWrapper2;
import app.di2.FragmentComponentManager;
import app.di2.lifecycle.ViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the double-checked null test in generatedComponent sees a manager written by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper2 hiltContext;

  @Override
  public final Object generatedComponent() {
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
    // Fails when a wrapper already exists and resolves to a different activity than the one
    // attaching now.
    Preconditions.checkState(
        hiltContext == null
            || FragmentComponentManager.findActivity(hiltContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // The null guard makes initialization run once, even if both onAttach overloads are called.
    if (hiltContext == null) {
      hiltContext = new ContextWrapper2(super.getContext(), this);

      BottomSheetInjector injector = ((BottomSheetInjector) this.generatedComponent());
      BackgroundBottomSheetFragment fragment = (BackgroundBottomSheetFragment) this;


      injector.initialize();

    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (hiltContext == null) {
      hiltContext = new ContextWrapper2(super.getContext(), this);

      BottomSheetInjector injector = ((BottomSheetInjector) this.generatedComponent());
      BackgroundBottomSheetFragment fragment = (BackgroundBottomSheetFragment) this;


      injector.initialize();

    }
  }

  @Override
  public final Context getContext() {
    // Null until the first onAttach stores the wrapper.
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
    ViewModelProvider.Factory fromActivity = ViewModelFactories.getFragmentFactory(this);
    // Falls back to the framework default factory when none is found for this fragment.
    return fromActivity == null ? super.getDefaultViewModelProviderFactory() : fromActivity;
  }


}
