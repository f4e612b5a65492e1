/*
 * Serves as the base for the editor activity: it builds the dependency component holder lazily and
 * injects the activity before the superclass onCreate runs. generatedComponent creates at most one
 * ActivityComponentManager, using double-checked locking on a volatile field and a private lock,
 * and then delegates to it. The view model factory comes from ViewModelFactories when one is
 * returned, and otherwise from the superclass default.
 */
package app.collage.tasks;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.velnonor.jallario.screen.editor.EditorActivity;
import app.base.BaseActivity;
import app.di2.ActivityComponentManager;
import app.di2.lifecycle.ViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class EditorBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile ensures that a thread reading this field outside the lock sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    // Lazily creates the activity's component holder (double-checked locking)
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((EditorInjector) generatedComponent()).inject((EditorActivity) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
