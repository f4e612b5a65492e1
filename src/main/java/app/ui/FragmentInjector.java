/*
 * Injection hook the fragment component is cast to, targeting EffectDetailsFragment.
 */
package app.ui;

public interface FragmentInjector {
    void inject(EffectDetailsFragment fragment);
}
