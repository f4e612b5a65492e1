/*
 * Lazily builds and caches the per-activity injector component for one activity. On the first
 * generatedComponent call it takes the activity-retained component from the
 * ViewModelComponentHolder through an entry point, gets that component's activity builder and
 * creates an ActivityInjectorImpl bound to this activity; later calls return the cached instance.
 * The holder is created in the constructor, so the activity must be a ComponentActivity.
 */
package app.di2;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

import app.di.ApplicationComponent;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ActivityComponentManager implements GeneratedComponentManager<Object> {
   /**
    * Written once under componentLock; volatile so a thread that sees it non-null outside the lock
    * also sees a fully built component.
    */
   public volatile ApplicationComponent.ActivityComponent.ActivityInjectorImpl component;
   public final Object componentLock = new Object();
   public final Activity activity;
   public final ViewModelComponentHolder viewModelHolder;

   public ActivityComponentManager(Activity activity) {
      this.activity = activity;
      // The cast throws ClassCastException for an activity that is not a ComponentActivity, before
      // any component is ever requested.
      this.viewModelHolder = new ViewModelComponentHolder((ComponentActivity)activity);
   }

   public final Object createComponent() {
      Activity activity = this.activity;
      // The Application must implement GeneratedComponentManager. If it does not, the message separates a plain
      // Application from any other class.
      if (activity.getApplication() instanceof GeneratedComponentManager) {
         ApplicationComponent.ActivityComponent.ActivityComponentBuilder builder = EntryPoints.get(this.viewModelHolder, ActivityComponentManager.ActivityEntryPoint.class).activityComponentBuilder();
         // ActivityInjectorImpl is an inner class of the retained component, so the new injector
         // is tied to the retained component held by the builder.
         return builder.retainedComponent.new ActivityInjectorImpl(activity);
      } else {
         if (Application.class.equals(activity.getApplication().getClass())) {
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?");
         } else {
            throw new IllegalStateException("Hilt Activity must be attached to an @AndroidEntryPoint Application. Found: " + String.valueOf(activity.getApplication().getClass()));
         }
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the unlocked check skips the lock once built, and the second check
      // inside the lock stops two threads from each creating a component.
      if (this.component == null) {
         synchronized(this.componentLock) {
            if (this.component == null) {
               this.component = (ApplicationComponent.ActivityComponent.ActivityInjectorImpl)this.createComponent();
            }
         }
      }
      return this.component;
   }

   public interface ActivityEntryPoint {
      ApplicationComponent.ActivityComponent.ActivityComponentBuilder activityComponentBuilder();
   }
}
