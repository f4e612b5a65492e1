/*
 * Injects dependencies into a BackgroundImageFragment; BaseInjectingFragment calls it on first
 * attach.
 */
package app.collage.ui;

public interface FragmentInjector  {
    void inject(BackgroundImageFragment fragment);
}
