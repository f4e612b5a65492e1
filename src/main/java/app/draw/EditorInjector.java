/*
 * Injection entry point: the fragment's generated component is cast to this type so it can fill a
 * DrawFragment's fields.
 */
package app.draw;

public interface EditorInjector {
    void injectDrawFragment(DrawFragment drawFragment);
}
