/*
 * Injection hook that supplies a TextAlignmentFragment's dependencies.
 */
package app.textalignment;

public interface ComponentInjector {
   void injectTextAlignmentFragment(TextAlignmentFragment fragment);
}
