/*
 * Keeps the activity-retained component inside a ViewModel, so it lives as long as the activity's
 * ViewModelStore rather than the activity object, for example across configuration changes. The
 * constructor only sets up a ViewModelProvider whose factory builds a new component when the store
 * has no ComponentViewModel; generatedComponent fetches it once and caches it. When the store
 * clears the ViewModel, onCleared looks up the component's OnClearedListeners through an entry
 * point and calls each listener.
 */
package app.di2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.HashSet;

import app.di.ApplicationComponent;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.ThreadUtil;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ViewModelComponentHolder implements GeneratedComponentManager {
   public volatile ActivityRetainedComponent component;
   public final Object componentLock;
   public final ViewModelProvider viewModelProvider;

   public ViewModelComponentHolder(final ComponentActivity activity) {
      this.componentLock = new Object();
      ViewModelStore viewModelStore = activity.getViewModelStore();
      // The factory runs only when the store holds no ComponentViewModel yet; a recreated activity
      // that keeps the same store gets the existing ViewModel and its component back.
      this.viewModelProvider = new ViewModelProvider(viewModelStore, new ViewModelProvider.Factory() {
         @Override
         public <T extends ViewModel> T create(Class<T> modelClass) {
            ApplicationComponent.ComponentBuilder builder = EntryPoints.get(activity.getApplication(), ViewModelComponentHolder.ActivityRetainedEntryPoint.class).activityRetainedBuilder();
            // ActivityComponent is an inner class of the application component, so each retained
            // component is created from the application component reached through the
            // application's entry point.
            ApplicationComponent.ActivityComponent retainedComponent = builder.applicationComponent.new ActivityComponent();
            // The cast is unchecked; it holds for the ComponentViewModel request made in
            // generatedComponent.
            return (T) new ViewModelComponentHolder.ComponentViewModel(retainedComponent);
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      if (this.component == null) {
         synchronized(this.componentLock) {
            if (this.component == null) {
               this.component = this.viewModelProvider.get(ViewModelComponentHolder.ComponentViewModel.class).component;
            }
         }
      }
      return this.component;
   }

   public static final class OnClearedListeners implements ActivityRetainedLifecycle {
      /**
       * A HashSet, so registering the same listener twice keeps one entry, and the order in which
       * onCleared calls listeners is unspecified.
       */
      public final HashSet listeners = new HashSet<>();

      @Override
      public final void addOnClearedListener(ActivityRetainedLifecycle.OnClearedListener listener) {
         // Restricting both add and remove to the main thread lets the unsynchronized set be
         // shared without locks.
         ThreadUtil.ensureMainThread();
         listeners.add(listener);
      }

      @Override
      public final void removeOnClearedListener(ActivityRetainedLifecycle.OnClearedListener listener) {
         ThreadUtil.ensureMainThread();
         listeners.remove(listener);
      }
   }

   public static final class ComponentViewModel extends ViewModel {
      public final ActivityRetainedComponent component;

      public ComponentViewModel(ApplicationComponent.ActivityComponent component) {
         this.component = component;
      }

      @Override
      public final void onCleared() {
         // Notifies every registered cleared listener. It throws IllegalStateException unless
         // called on the main looper's thread.
         ViewModelComponentHolder.OnClearedListeners lifecycle = (ViewModelComponentHolder.OnClearedListeners)EntryPoints.get(this.component, ViewModelComponentHolder.ViewModelEntryPoint.class).clearedListeners();
         ThreadUtil.ensureMainThread();

         for (ActivityRetainedLifecycle.OnClearedListener listener : (HashSet<ActivityRetainedLifecycle.OnClearedListener>) lifecycle.listeners) {
            listener.onCleared();
         }

      }
   }

   public interface ViewModelEntryPoint {
      ActivityRetainedLifecycle clearedListeners();
   }

   public interface ActivityRetainedEntryPoint {
      ApplicationComponent.ComponentBuilder activityRetainedBuilder();
   }
}
