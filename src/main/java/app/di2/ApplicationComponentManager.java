package app.di2;

import app.di.ApplicationComponent;
import app.di.HiltApplication;

public final class ApplicationComponentManager implements o8.b<Object> {
   public volatile ApplicationComponent component;
   public final Object componentLock;
   public final m8.d_2 builderHolder;

   /**
    * The factory is held as m8.d_2 and cast back when the component is built.
    */
   public ApplicationComponentManager(HiltApplication.ComponentFactory builderHolder) {
      this.componentLock = new Object();
      this.builderHolder = builderHolder;
   }

   @Override
   public final Object j() {
      // Double-checked lock on the volatile field, so concurrent callers all get the single
      // instance from the factory.
      if (this.component == null) {
         synchronized(this.componentLock) {
            if (this.component == null) {
               this.component = ((HiltApplication.ComponentFactory)this.builderHolder).a();
            }
         }
      }
      return this.component;
   }
}
