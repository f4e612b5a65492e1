/*
 * Supplies the application's dependency component and initializes it when the application is
 * created.
 */
package app.di;

import android.app.Application;

import com.velnonor.jallario.MyApplication;

import app.di2.ApplicationComponentManager;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds the ApplicationComponent from an ApplicationContextModule that wraps this application.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The supplier builds a new ApplicationComponent whose module wraps this application, so this
     * application is the context that AppPreferences and MainLocalSource receive.
     */
    public final ApplicationComponentManager componentManager =
        new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public ApplicationComponent get() {
                    ApplicationComponent.Builder builder = ApplicationComponent.builder();
                    builder.setModule(new ApplicationContextModule(BaseApplication.this));
                    return builder.build();
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Requires this application to be a MyApplication, or the cast throws ClassCastException; the
     * component is fetched and initialized before super.onCreate runs.
     */
    @Override
    public final void onCreate() {
        AppComponent component = (AppComponent) generatedComponent();
        MyApplication application = (MyApplication) this;
        component.initialize();
        super.onCreate();
    }
}
