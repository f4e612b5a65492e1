/*
 * Lazily builds and caches the injector component for one fragment. On the first
 * generatedComponent call it asks the fragment's host activity, through an entry point, for a
 * fragment builder and creates a FragmentInjectorImpl inside that activity's component, so each
 * fragment component hangs off its activity's one. The fragment must be attached before that first
 * call; once built, the cached component is returned without checking the host again.
 */
package app.di2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.di.ApplicationComponent;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public final class FragmentComponentManager implements GeneratedComponentManager<Object> {
   public volatile ApplicationComponent.ActivityComponent.ActivityInjectorImpl.FragmentInjectorImpl component;
   public final Object componentLock = new Object();
   public final Fragment fragment;

   public FragmentComponentManager(Fragment fragment) {
      this.fragment = fragment;
   }

   // Unwraps context wrappers until an Activity or a plain Context is reached
   public static final Context findActivity(Context wrapper) {
      // The loop stops at the first Activity or at the first context that is not a ContextWrapper,
      // so a theme wrapper around an Activity returns the Activity, while a chain with no Activity
      // returns its innermost base context.
      Context context;
      for(context = wrapper; context instanceof ContextWrapper && !(context instanceof Activity); context = ((ContextWrapper)context).getBaseContext()) {
      }

      return context;
   }

   public final Object createComponent() {
      Fragment fragment = this.fragment;
      // The fragment must be attached, which means it has a host, and the host must implement
      // GeneratedComponentManager. Otherwise this throws NullPointerException or fails the check.
      if (fragment.getHost() != null) {
         Preconditions.checkState(fragment.getHost() instanceof GeneratedComponentManager, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.getHost().getClass());
         // The entry point lookup relies on the host being a GeneratedComponentManager, which the
         // check just above guarantees.
         ApplicationComponent.ActivityComponent.ActivityInjectorImpl.FragmentBuilder builder = EntryPoints.get(fragment.getHost(), FragmentComponentManager.FragmentEntryPoint.class).fragmentComponentBuilder();
         // FragmentInjectorImpl is an inner class of the activity component, so the new fragment
         // component is bound to the host activity's component held by the builder.
         return builder.activityComponent.new FragmentInjectorImpl(fragment);
      } else {
         throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
      }
   }

   @Override
   public final Object generatedComponent() {
      // Same double-checked locking as the other managers: only the first caller to pass both
      // checks runs createComponent.
      if (this.component == null) {
         synchronized(this.componentLock) {
            if (this.component == null) {
               this.component = (ApplicationComponent.ActivityComponent.ActivityInjectorImpl.FragmentInjectorImpl)this.createComponent();
            }
         }
      }
      return this.component;
   }

   public interface FragmentEntryPoint {
      ApplicationComponent.ActivityComponent.ActivityInjectorImpl.FragmentBuilder fragmentComponentBuilder();
   }
}
