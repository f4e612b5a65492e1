/*
 * Checks BindingUtils.fillLayoutList on an 800 by 600 area. It checks how many layouts each photo
 * count gets and how many pieces each layout has. It then checks that every piece's edges join
 * into a closed loop and that point tests land in the expected cells.
 */
package app.collage.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.collage.model.CollageLine;
import app.collage.model.CollagePiece;
import com.velnonor.jallario.collage_base.features.PieceGeometry;

/** The templates fillLayoutList offers for each photo count, and the outlines of their cells. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplatesTest {

    private static ArrayList<List<CollagePiece>> fill(int type) {
        ArrayList<List<CollagePiece>> layouts = new ArrayList<>();
        // Left over from an earlier call: fillLayoutList clears the list first.
        layouts.add(new ArrayList<>());
        // If the stale entry survived, every size asserted below would be one too high.
        BindingUtils.fillLayoutList(layouts, 800f, 600f, type);
        return layouts;
    }

    /**
     * Checks only the piece count of each layout, not its shape.
     */
    private static void assertPieces(List<List<CollagePiece>> layouts, int pieces) {
        for (List<CollagePiece> layout : layouts) {
            assertEquals(pieces, layout.size());
        }
    }

    @Test
    public void layoutsPerPhotoCount() {
        // fill(0) sets the reference size that the larger counts are compared against.
        int catalogue = fill(0).size();
        assertEquals(51, catalogue);
        // Counts outside 1–9 get the whole catalogue.
        assertEquals(catalogue, fill(10).size());
        assertEquals(catalogue, fill(12).size());

        // One photo: the two one-piece frames, then the catalogue.
        ArrayList<List<CollagePiece>> one = fill(1);
        // For one photo that is 2 + 51 = 53 layouts, of which only the first two are checked for
        // one piece.
        assertEquals(2 + catalogue, one.size());
        assertPieces(one.subList(0, 2), 1);

        // Two photos: ten two-piece layouts, then the catalogue.
        ArrayList<List<CollagePiece>> two = fill(2);
        // 10 + 51 = 61; the catalogue that follows is not checked for piece count.
        assertEquals(10 + catalogue, two.size());
        assertPieces(two.subList(0, 10), 2);

        // Three to six photos: only layouts with that many pieces.
        int[][] expected = {{3, 9}, {4, 4}, {5, 1}, {6, 1}};
        for (int[] e : expected) {
            ArrayList<List<CollagePiece>> layouts = fill(e[0]);
            assertEquals(e[1], layouts.size());
            assertPieces(layouts, e[0]);
        }

        // Seven to nine photos: none.
        for (int type = 7; type <= 9; type++) {
            assertEquals(0, fill(type).size());
        }
    }

    @Test
    public void piecesAreClosedOutlinesOfTheirCells() {
        // Counts 7 to 9 give no layouts and are skipped; the catalogue's pieces are still walked
        // through counts 1 and 2.
        for (int type = 1; type <= 6; type++) {
            for (List<CollagePiece> layout : fill(type)) {
                for (CollagePiece piece : layout) {
                    // Each edge ends where the next one starts; the last ends at the first's start.
                    for (int i = 0; i < piece.lines.size(); i++) {
                        CollageLine line = piece.lines.get(i);
                        // The modulo wraps the last edge to the first: with four edges, i = 3
                        // compares against edge 0.
                        CollageLine next = piece.lines.get((i + 1) % piece.lines.size());
                        // PointF equality compares x and y exactly, so joints must meet with no
                        // float drift.
                        assertEquals(next.start, line.end);
                    }
                }
            }
        }
        // A touch right of the diamond's centre lands in the diamond; one at the bottom-left
        // corner lands in the bottom band.
        assertTrue(PieceGeometry.INSTANCE.contains(corners(BindingUtils.layoutCenterDiamond(), 4), new PointF(600f, 300f)));
        assertTrue(PieceGeometry.INSTANCE.contains(corners(BindingUtils.layoutColumnsOverSlantedBand(), 3), new PointF(10f, 590f)));
    }

    /**
     * Uses each edge's start as a vertex; since the outline is closed, these starts list every
     * corner once, in order.
     */
    private static List<PointF> corners(List<CollagePiece> layout, int piece) {
        List<PointF> corners = new ArrayList<>();
        for (CollageLine line : layout.get(piece).lines) {
            corners.add(line.start);
        }
        return corners;
    }
}
