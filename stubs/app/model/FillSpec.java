// Stub: a small working replacement for the fill value a Layer track clip carries (no member is read).
package app.model;

public final class FillSpec {
}
