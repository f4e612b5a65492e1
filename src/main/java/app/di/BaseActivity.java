package app.di;

import app.collage.freestyle.FreeStyleActivityInjector;
import app.collage.tasks.EditorInjector;
import app.share.ShareActivityInjector;
import app.start.StartActivityInjector;
import app.ui.layout.LayoutActivityInjector;
import app.view.ViewInjectable;

/**
 * Gathers every activity and view injector interface, so ActivityInjectorImpl implements them
 * through one type.
 */
public abstract class BaseActivity implements ViewInjectable, EditorInjector, FreeStyleActivityInjector, LayoutActivityInjector, ShareActivityInjector, StartActivityInjector, l8.a_2.a_3, m8.e_2.a_2, m8.f.b, o8.a_2 {
}
