/*
 * Injection entry point for an ExportFragment, which sets its adapter field.
 */
package app.export;

/**
 * Fills the injected fields of an ExportFragment.
 */
public interface ExportFragmentInjector {
    void injectExportFragment(ExportFragment fragment);
}
