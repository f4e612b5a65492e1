/*
 * Provides injection for TextAlignmentFragment. A FragmentComponentManager is created lazily and
 * supplies the component. The first attach wraps the host context in ContextWrapper2 and injects
 * the fragment through ComponentInjector. After that, getContext and every inflater from
 * onGetLayoutInflater carry the wrapper, and view models use the factory from ViewModelFactories
 * when one is returned.
 */
package app.textalignment;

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


/**
 * The casts in attach allow only TextAlignmentFragment as a subclass. Any other subclass fails
 * with ClassCastException on first attach.
 */
public abstract class Hilt_TextAlignmentFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Null until the first attach and never reset here; it also serves as the flag that injection
    * has already run.
    */
   public ContextWrapper2 contextWrapper;
   public volatile FragmentComponentManager componentManager;
   /**
    * Final, so every thread synchronizes on the same object while componentManager is being built.
    */
   public final Object componentLock = new Object();

   @Override
   public final Object generatedComponent() {
      // Double-checked lock on the volatile field, so the component is built once and other
      // threads see it fully built.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      // Both onAttach methods call this before injecting, so the first attach is normally what
      // creates the manager.
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns the wrapper, not the host context. It is null until the first attach.
      return this.contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The factory is looked up again on every call; nothing here caches it.
      ViewModelProvider.Factory factory = ViewModelFactories.getFragmentFactory(this);
      if (factory != null) {
         return factory;
      } else {
         return super.getDefaultViewModelProviderFactory();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper2 wrapper = this.contextWrapper;
      // A later attach must resolve to the same Activity. A fragment reattached to a new Activity
      // fails here.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Injection runs only on the first attach. Later attaches keep the existing wrapper and
      // injected fields.
      if (this.contextWrapper == null) {
         // super.getContext() is used because this class's getContext returns the wrapper, which
         // is still null at this point.
         this.contextWrapper = new ContextWrapper2(super.getContext(), this);
         ((ComponentInjector) this.generatedComponent()).injectTextAlignmentFragment((TextAlignmentFragment) this);
      }

   }

   @Override
   public void onAttach(Context context) {
      // In androidx, Fragment's onAttach(Context) forwards to onAttach(Activity) when the host has
      // an Activity. Injection therefore normally happens there, and the null check below then
      // skips it.
      super.onAttach(context);
      if (this.contextWrapper == null) {
         this.contextWrapper = new ContextWrapper2(super.getContext(), this);
         ((ComponentInjector) this.generatedComponent()).injectTextAlignmentFragment((TextAlignmentFragment) this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a context wrapped with this fragment.
      return LayoutInflater.from(new ContextWrapper2(inflater, this));
   }
}
