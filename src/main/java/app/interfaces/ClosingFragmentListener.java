/*
 * A single-method contract; the implementing screen decides how the panel is removed.
 */
package app.interfaces;

/**
 * Implemented by the editing screens: a panel asks the screen to close it.
 */
public interface ClosingFragmentListener {
    void closeFragment();
}
