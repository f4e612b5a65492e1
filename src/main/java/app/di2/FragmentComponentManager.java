package app.di2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.di.ApplicationComponent;

import app.collage.util.i_2;

/**
 * Builds one FragmentComponent per fragment on first request. It comes from the host activity's
 * component.
 */
public final class FragmentComponentManager implements o8.b<Object> {
   public volatile ApplicationComponent.RetainedComponent.ActivityComponent.FragmentComponent component;
   public final Object componentLock = new Object();
   public final Fragment fragment;

   public FragmentComponentManager(Fragment fragment) {
      this.fragment = fragment;
   }

   // Unwraps context wrappers until an Activity or a plain Context is reached
   public static final Context findActivity(m8.f.a_2 wrapper) {
      Context context;
      for(context = wrapper; context instanceof ContextWrapper && !(context instanceof Activity); context = ((ContextWrapper)context).getBaseContext()) {
      }

      return context;
   }

   public final Object createComponent() {
      Fragment fragment = this.fragment;
      // The fragment must be attached, which means it has a host, and the host must implement
      // o8.b. Otherwise this throws NullPointerException or fails the check.
      if (fragment.getHost() != null) {
         i_2.k(fragment.getHost() instanceof o8.b, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.getHost().getClass());
         ApplicationComponent.RetainedComponent.ActivityComponent.FragmentBuilder builder = ((FragmentComponentManager.FragmentEntryPoint)b3.a_2.M(fragment.getHost(), FragmentComponentManager.FragmentEntryPoint.class)).fragmentComponentBuilder();
         return builder.activityComponent.new FragmentComponent(fragment);
      } else {
         throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
      }
   }

   @Override
   public final Object j() {
      // Double-checked lock on the volatile field, so createComponent runs at most once per
      // fragment.
      if (this.component == null) {
         synchronized(this.componentLock) {
            if (this.component == null) {
               this.component = (ApplicationComponent.RetainedComponent.ActivityComponent.FragmentComponent)this.createComponent();
            }
         }
      }
      return this.component;
   }

   public interface FragmentEntryPoint {
      ApplicationComponent.RetainedComponent.ActivityComponent.FragmentBuilder fragmentComponentBuilder();
   }
}
