/*
 * Injection hook that BaseFragment calls once, on first attach.
 */
package app.background;

public interface ViewInjector {
  void inject();

}
