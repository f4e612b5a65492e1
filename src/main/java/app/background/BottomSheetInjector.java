/*
 * Declares the single setup call that bottom-sheet components must provide.
 */
package app.background;

/**
 * BaseBottomSheetFragment casts its generated component to this type on the first attach.
 */
public interface BottomSheetInjector {
    void initialize();
}
