/*
 * Lets a component inject dependencies into a LayoutActivity; GeneratedActivity casts its
 * component to this type.
 */
package app.ui.layout;

import com.velnonor.jallario.screen.layout.LayoutActivity;

public interface LayoutActivityInjector {
    void injectLayoutActivity(LayoutActivity layoutActivity);
}
