/*
 * Mutable holder whose list of edges callers fill after construction.
 */
package app.collage.model;

import java.util.ArrayList;

/**
 * One cell of a collage layout: a polygon given by its edges in order.
 */
public final class CollagePiece {
    public final ArrayList<CollageLine> lines = new ArrayList<>();
}
