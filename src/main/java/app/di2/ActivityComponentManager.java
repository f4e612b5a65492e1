package app.di2;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

import app.di.ApplicationComponent;

/**
 * Builds one ActivityComponent per manager on first request. It is derived from the retained
 * component held by viewModelHolder.
 */
public final class ActivityComponentManager implements o8.b<Object> {
   public volatile ApplicationComponent.RetainedComponent.ActivityComponent component;
   public final Object componentLock = new Object();
   public final Activity activity;
   public final ViewModelComponentHolder viewModelHolder;

   public ActivityComponentManager(Activity activity) {
      this.activity = activity;
      // The activity must be a ComponentActivity, otherwise construction throws
      // ClassCastException.
      this.viewModelHolder = new ViewModelComponentHolder((ComponentActivity)activity);
   }

   public final Object createComponent() {
      Activity activity = this.activity;
      // The Application must implement o8.b. If it does not, the message separates a plain
      // Application from any other class.
      if (activity.getApplication() instanceof o8.b) {
         ApplicationComponent.RetainedComponent.ActivityBuilder builder = ((ActivityComponentManager.ActivityEntryPoint)b3.a_2.M(this.viewModelHolder, ActivityComponentManager.ActivityEntryPoint.class)).activityComponentBuilder();
         return builder.retainedComponent.new ActivityComponent(activity);
      } else {
         if (Application.class.equals(activity.getApplication().getClass())) {
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?");
         } else {
            throw new IllegalStateException("Hilt Activity must be attached to an @AndroidEntryPoint Application. Found: " + String.valueOf(activity.getApplication().getClass()));
         }
      }
   }

   @Override
   public final Object j() {
      // Double-checked lock on the volatile field, so createComponent runs at most once per
      // manager.
      if (this.component == null) {
         synchronized(this.componentLock) {
            if (this.component == null) {
               this.component = (ApplicationComponent.RetainedComponent.ActivityComponent)this.createComponent();
            }
         }
      }
      return this.component;
   }

   public interface ActivityEntryPoint {
      ApplicationComponent.RetainedComponent.ActivityBuilder activityComponentBuilder();
   }
}
