/*
 * Base activity that lazily builds an activity component and injects itself as a LayoutActivity at
 * the start of onCreate. It takes its ViewModel factory from ViewModelFactories and falls back to
 * the superclass factory when that returns null.
 */
package app.ui.layout;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.velnonor.jallario.screen.layout.LayoutActivity;
import app.base.BaseActivity;
import app.di2.ActivityComponentManager;
import app.di2.lifecycle.ViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Injects this instance, which must be a LayoutActivity, before super.onCreate, so injected
     * fields are already set while the superclass onCreate runs.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ((app.ui.layout.LayoutActivityInjector) generatedComponent()).injectLayoutActivity((LayoutActivity) this);
        super.onCreate(bundle);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = ViewModelFactories.getActivityFactory(this);
        return defaultViewModelProviderFactory != null ? defaultViewModelProviderFactory : super.getDefaultViewModelProviderFactory();
    }
}
