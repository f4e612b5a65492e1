/*
 * Abstract base that ActivityComponent extends, joining the retained-component, activity entry
 * point and ViewModel entry point interfaces.
 */
package app.di;

import app.di2.ActivityComponentManager;
import app.di2.ViewModelComponentHolder;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivityComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityEntryPoint, ViewModelComponentHolder.ViewModelEntryPoint, GeneratedComponent {
}
