/*
 * Abstract base for ApplicationComponent, joining AppComponent with the retained-builder entry
 * point.
 */
package app.di;

import app.di2.ViewModelComponentHolder;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseApplicationComponent implements AppComponent, ViewModelComponentHolder.ActivityRetainedEntryPoint, GeneratedComponent {
}
