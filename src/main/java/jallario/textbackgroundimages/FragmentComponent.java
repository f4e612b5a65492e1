package jallario.textbackgroundimages;

/** Injects the members of a {@link TextBackgroundImageFragment}. */
public interface FragmentComponent {

  /**
   * Called from HiltBaseFragment on first attach, with that fragment cast to this type.
   */
  void inject(TextBackgroundImageFragment fragment);
}
