package app.collage.freestyle;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityComponentManager;
import base.BaseActivity;
import com.velnonor.jallario.screen.free_style.FreeStyleActivity;
import components.GeneratedComponentOwner;
import factories.ViewModelFactories;

public abstract class InjectedFreeStyleActivity extends BaseActivity implements GeneratedComponentOwner {
    /**
     * Volatile so that a thread skipping the lock still sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking for lazy creation of the component manager
        if (componentManager == null) {
            // Checked again under the lock so that only one manager is ever created.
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
        // Falls back to the inherited factory when none is provided.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
