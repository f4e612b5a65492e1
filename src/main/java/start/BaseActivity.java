package start;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.velnonor.jallario.screen.start.StartActivity;

import app.di2.ActivityComponentManager;
import app.di2.lifecycle.ViewModelFactories;
import app.start.StartActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injecting base of the start screen. Only StartActivity may extend it, since onCreate casts this
 * to StartActivity.
 */
public abstract class BaseActivity extends app.base.BaseActivity implements GeneratedComponentManager<Object> {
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

    @Override
    public void onCreate(Bundle bundle) {
        ((StartActivityInjector) generatedComponent()).injectStartActivity((StartActivity) this);
        super.onCreate(bundle);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
