package app.collage.panel

import app.collage.model.CollagePiece

/**
 * One grid (collage template) of the list: its pieces, as BindingUtils builds them.
 */
typealias GridModel = ArrayList<CollagePiece>
