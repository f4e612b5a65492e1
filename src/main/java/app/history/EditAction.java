/*
 * A fixed set of edit kinds; ordinal() follows declaration order, so reordering the constants
 * changes it.
 */
package app.history;

/**
 * Kinds of canvas edits recorded in the undo history.
 */
public enum EditAction {
    DELETE,
    TEXT_UNDERLINE,
    TEXT_INNER_PAINT,
    SWAP,
    VISIBILITY,
    TRANSFORM_ROTATION_SCALE,
    REDO
}
