/*
 * One-call injection contract for CollageListFragment.
 */
package app.collage.panel;

/**
 * Fills the injected fields of a CollageListFragment.
 */
public interface PanelFragmentInjector {
    void injectCollageListFragment(CollageListFragment fragment);
}
