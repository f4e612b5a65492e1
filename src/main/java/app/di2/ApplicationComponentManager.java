/*
 * Lazily gets the application-wide component from the supplied ComponentSupplier on the first
 * generatedComponent call and returns that same instance afterwards.
 */
package app.di2;

import app.di.ApplicationComponent;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ApplicationComponentManager implements GeneratedComponentManager<Object> {
   public volatile ApplicationComponent component;
   public final Object componentLock;
   public final ComponentSupplier builderHolder;

   public ApplicationComponentManager(ComponentSupplier builderHolder) {
      this.componentLock = new Object();
      this.builderHolder = builderHolder;
   }

   @Override
   public final Object generatedComponent() {
      if (this.component == null) {
         synchronized(this.componentLock) {
            if (this.component == null) {
               // The supplier is called at most once per manager because the null check repeats
               // under the lock; its result must be an ApplicationComponent or the cast fails.
               this.component = (ApplicationComponent)this.builderHolder.get();
            }
         }
      }
      return this.component;
   }
}
