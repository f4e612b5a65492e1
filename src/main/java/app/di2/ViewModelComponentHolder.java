package app.di2;

import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.i0_2;

import java.util.HashSet;

import app.di.ApplicationComponent;

import app.collage.util.i_2;

/**
 * Keeps the retained component in a ViewModel. The same component is reused while the activity's
 * ViewModelStore lives, including across configuration changes.
 */
public final class ViewModelComponentHolder implements o8.b {
   public volatile k8.a_2 component;
   public final Object componentLock;
   public final h0_2 viewModelProvider;

   public ViewModelComponentHolder(final ComponentActivity activity) {
      this.componentLock = new Object();
      i0_2 viewModelStore = activity.getViewModelStore();
      // The factory ignores modelClass. It builds a new RetainedComponent only when the store
      // lacks the ViewModel.
      this.viewModelProvider = new h0_2(viewModelStore, new h0_2.b() {
         @Override
         public <T extends f0_2> T a(Class<T> modelClass) {
            ApplicationComponent.RetainedBuilder builder = ((ViewModelComponentHolder.ActivityRetainedEntryPoint)b3.a_2.M(activity.getApplication(), ViewModelComponentHolder.ActivityRetainedEntryPoint.class)).activityRetainedBuilder();
            ApplicationComponent.RetainedComponent retainedComponent = builder.applicationComponent.new RetainedComponent();
            return (T) new ViewModelComponentHolder.ComponentViewModel(retainedComponent);
         }
      });
   }

   @Override
   public final Object j() {
      if (this.component == null) {
         synchronized(this.componentLock) {
            if (this.component == null) {
               // On activity recreation the provider returns the stored ViewModel, so the earlier
               // component comes back rather than a new one.
               this.component = this.viewModelProvider.a(ViewModelComponentHolder.ComponentViewModel.class).component;
            }
         }
      }
      return this.component;
   }

   public static final class OnClearedListeners implements j8.a_2 {
      /**
       * A HashSet holds each listener once and gives no notification order.
       */
      public final HashSet listeners = new HashSet<>();
   }

   public static final class ComponentViewModel extends f0_2 {
      public final k8.a_2 component;

      public ComponentViewModel(ApplicationComponent.RetainedComponent component) {
         this.component = component;
      }

      @Override
      public final void a() {
         // Notifies every registered cleared listener. It throws IllegalStateException unless
         // called on the main looper's thread, which is looked up once and cached.
         ViewModelComponentHolder.OnClearedListeners lifecycle = (ViewModelComponentHolder.OnClearedListeners)((ViewModelComponentHolder.ViewModelEntryPoint)b3.a_2.M(this.component, ViewModelComponentHolder.ViewModelEntryPoint.class)).clearedListeners();
         if (i_2.r == null) {
            i_2.r = Looper.getMainLooper().getThread();
         }
         if (Thread.currentThread() != i_2.r) {
            throw new IllegalStateException("Must be called on the Main thread.");
         }

         for (j8.a_2.a_3 listener : (HashSet<j8.a_2.a_3>) lifecycle.listeners) {
            listener.a();
         }

      }
   }

   public interface ViewModelEntryPoint {
      j8.a_2 clearedListeners();
   }

   public interface ActivityRetainedEntryPoint {
      ApplicationComponent.RetainedBuilder activityRetainedBuilder();
   }
}
