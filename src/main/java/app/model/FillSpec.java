// The fill value a Layer track clip carries (no member is read).
package app.model;

/**
 * An empty final class; its instances carry no state.
 */
public final class FillSpec {
}
