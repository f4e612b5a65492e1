/*
 * A single no-argument initialize method is the whole contract.
 */
package app.view;

/**
 * Activity injector entry point of ActivityInjectorImpl; its activity has no injected fields.
 */
public interface ViewInjectable {
    void initialize();
}
