/*
 * Supplies every activity with a lazily built dependency component, and with a view-model factory
 * that prefers ViewModelFactories over AppCompatActivity's own.
 */
package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velnonor.jallario.screen.start.StartActivity;

import app.di2.ActivityComponentManager;
import app.di2.lifecycle.ViewModelFactories;
import app.start.StartActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The app's activity base, the one class behind every BaseActivity spelling. The injecting bases
 * (EditorBaseActivity, InjectedFreeStyleActivity, GeneratedActivity, HiltShareActivity) extend it
 * and inject their activity themselves; StartActivity extends it directly, so it is injected here,
 * before super.onCreate. The splash screen needs no injection.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Created on the first generatedComponent call under activityComponentLock; volatile so a
     * thread that reads it outside the lock sees a fully built manager.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object activityComponentLock = new Object();

    @Override
    public Object generatedComponent() {
        if (this.activityComponentManager == null) {
            synchronized (this.activityComponentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The check runs before super.onCreate, so StartActivity's fields are filled before
        // AppCompatActivity's onCreate work and before the subclass body that follows its super
        // call.
        if (this instanceof StartActivity) {
            ((StartActivityInjector) generatedComponent()).injectStartActivity((StartActivity) this);
        }
        super.onCreate(bundle);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ViewModelFactories.getActivityFactory(this);
        // When getActivityFactory returns null, the platform's default factory stays in use.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
