/*
 * Declares the single, argument-free setup call the application makes for injection.
 */
package app.di;

/**
 * The application's injector. BaseApplication.onCreate calls initialize before super.onCreate.
 */
public interface AppComponent {
    void initialize();
}
