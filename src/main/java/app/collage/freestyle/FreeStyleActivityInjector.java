/*
 * Declares the method that a generated component calls to inject a FreeStyleActivity;
 * InjectedFreeStyleActivity calls it in onCreate.
 */
package app.collage.freestyle;

import com.velnonor.jallario.screen.free_style.FreeStyleActivity;

public interface FreeStyleActivityInjector {
    void injectActivity(FreeStyleActivity activity);
}
