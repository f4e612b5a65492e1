package app.collage.layout;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.collage.model.CollagePiece;

/** The templates fillLayoutList offers for each photo count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplatesTest {

    private static ArrayList<List<CollagePiece>> fill(int type) {
        ArrayList<List<CollagePiece>> layouts = new ArrayList<>();
        // Left over from an earlier call: fillLayoutList clears the list first.
        layouts.add(new ArrayList<>());
        BindingUtils.fillLayoutList(layouts, 800f, 600f, type);
        return layouts;
    }

    private static void assertPieces(List<List<CollagePiece>> layouts, int pieces) {
        for (List<CollagePiece> layout : layouts) {
            assertEquals(pieces, layout.size());
        }
    }

    @Test
    public void layoutsPerPhotoCount() {
        int catalogue = fill(0).size();
        assertEquals(51, catalogue);
        // Counts outside 1–9 get the whole catalogue.
        assertEquals(catalogue, fill(10).size());
        assertEquals(catalogue, fill(12).size());

        // One photo: the two one-piece frames, then the catalogue.
        ArrayList<List<CollagePiece>> one = fill(1);
        assertEquals(2 + catalogue, one.size());
        assertPieces(one.subList(0, 2), 1);

        // Two photos: ten two-piece layouts, then the catalogue.
        ArrayList<List<CollagePiece>> two = fill(2);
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
}
