/*
 * Two static helpers: closePiece appends a closing line to a list the caller owns and hands back a
 * fresh CollagePiece, and checkParameter turns an int code of 0 into a NullPointerException.
 */
package app.collage.util;

import java.util.ArrayList;

import app.collage.model.CollageLine;
import app.collage.model.CollagePiece;

/**
 * Helpers for the collage templates and parameter checks.
 */
public final class StringFormatter {
    /**
     * The private constructor blocks instances, since every member is static.
     */
    private StringFormatter() {
    }

    /**
     * Adds the closing line to a piece's lines and returns a new, empty piece for the next
     * lines.
     */
    public static CollagePiece closePiece(ArrayList<CollageLine> lines, CollageLine closingLine) {
        // The caller's list is changed in place; the new piece is built with no arguments and
        // receives nothing from lines.
        lines.add(closingLine);
        return new CollagePiece();
    }

    /**
     * Checks a non-null parameter that is passed as an int code, where 0 stands for null: throws
     * NullPointerException naming the parameter when value is 0.
     */
    public static void checkParameter(int value, String name) {
        // Only 0 fails; negative and other nonzero codes pass.
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
