/*
 * Base for the share screen that builds its dependency component lazily, injects the activity
 * before the parent's creation code runs, and prefers a view-model factory from the component over
 * the default one.
 */
package app.share;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.velnonor.jallario.screen.share.ShareActivity;
import app.base.BaseActivity;
import app.di2.ActivityComponentManager;
import app.di2.lifecycle.ViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class HiltShareActivity extends BaseActivity implements GeneratedComponentManager<Object> {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets later calls skip the lock, and the second
      // check stops two threads from each creating a manager.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public void onCreate(Bundle bundle) {
      ((ShareActivityInjector)this.generatedComponent()).inject((ShareActivity)this);
      // Runs after injection, so injected fields are already set when base-class setup runs.
      super.onCreate(bundle);
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = ViewModelFactories.getActivityFactory(this);
      // Falls back to the framework default when no factory is returned for this activity.
      if (factory == null) {
         factory = super.getDefaultViewModelProviderFactory();
      }

      return factory;
   }
}
