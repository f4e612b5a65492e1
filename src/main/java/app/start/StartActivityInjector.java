/*
 * A single-method injector that fills StartActivity's injected fields when its base calls it.
 */
package app.start;

import com.velnonor.jallario.screen.start.StartActivity;

/**
 * StartActivity's base casts its generated component to this type in onCreate, before super.onCreate.
 */
public interface StartActivityInjector {
    void injectStartActivity(StartActivity activity);
}
