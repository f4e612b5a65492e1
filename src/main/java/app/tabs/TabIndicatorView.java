/*
 * A bare View built from a Context, adding no behavior of its own.
 */
package app.tabs;

import android.content.Context;
import android.view.View;

public final class TabIndicatorView extends View {
    public TabIndicatorView(Context context) {
        super(context);
    }
}
