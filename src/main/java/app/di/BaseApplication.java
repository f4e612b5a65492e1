package app.di;

import android.app.Application;

import com.velnonor.jallario.MyApplication;

/**
 * Builds the ApplicationComponent from an n8.a_2 module that wraps this application.
 */
public abstract class BaseApplication extends Application implements o8.b {
    public final m8.c_2 componentManager =
        new m8.c_2(
            new m8.d_2() {
                @Override
                public ApplicationComponent a() {
                    ApplicationComponent.Builder builder = ApplicationComponent.builder();
                    builder.setModule(new n8.a_2(BaseApplication.this));
                    return builder.build();
                }
            });

    @Override
    public final Object j() {
        return componentManager.j();
    }

    @Override
    public final void onCreate() {
        // Initializes the component before super.onCreate(). The MyApplication cast throws
        // ClassCastException for any other subclass.
        AppComponent component = (AppComponent) j();
        MyApplication application = (MyApplication) this;
        component.initialize();
        super.onCreate();
    }
}
