package app.ratio;

/**
 * Called once per fragment instance, on its first attach, from Hilt_RatioFragment.
 */
public interface FragmentInjector {
  void injectRatioFragment(RatioFragment fragment);
}
