/*
 * Abstract base that ActivityInjectorImpl extends. It joins the activity and view injector
 * interfaces with the ViewModel, fragment and view-builder entry points, and it declares nothing
 * itself, so ActivityInjectorImpl implements the inject methods these interfaces bring.
 */
package app.di;

import app.collage.freestyle.FreeStyleActivityInjector;
import app.collage.tasks.EditorInjector;
import app.share.ShareActivityInjector;
import app.start.StartActivityInjector;
import app.ui.layout.LayoutActivityInjector;
import app.view.ViewInjectable;
import app.di2.FragmentComponentManager;
import app.di2.lifecycle.ViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivity implements ViewInjectable, EditorInjector, FreeStyleActivityInjector, LayoutActivityInjector, ShareActivityInjector, StartActivityInjector, ViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
