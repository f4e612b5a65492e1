package app.cydeto;

/**
 * Called once per fragment instance, on its first attach, from CydeTo.
 */
public interface FragmentInjector {
  void inject5(RatioFragment cydeTo);
}
