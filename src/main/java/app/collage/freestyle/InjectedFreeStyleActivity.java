/*
 * Provides the free-style activity with its Hilt component and view-model factory. The component
 * manager is created on first use, and the activity is injected before the base onCreate runs, so
 * its fields are ready for the rest of creation.
 */
package app.collage.freestyle;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.velnonor.jallario.screen.free_style.FreeStyleActivity;
import app.base.BaseActivity;
import app.di2.ActivityComponentManager;
import app.di2.lifecycle.ViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedFreeStyleActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * The field is volatile, so a thread that sees it as non-null also sees a fully built manager,
     * which double-checked locking relies on.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking for lazy creation of the component manager
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((FreeStyleActivityInjector) generatedComponent()).injectActivity((FreeStyleActivity) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory factory = ViewModelFactories.getActivityFactory(this);
        // When no activity factory is available, the default factory from the superclass is used
        // instead.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
