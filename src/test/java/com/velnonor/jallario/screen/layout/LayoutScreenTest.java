/*
 * Drives the template screen under Robolectric, always entering it the way the app does: the start
 * screen's layout card is clicked, and the intent it starts is used to build the screen. Helpers
 * run pending main-looper work after each click and open the grid options sheet by its fragment
 * tag to pick a photo count. Another helper reduces a layout to a string of its line ends so two
 * layouts can be compared. Tests check the category and template lists, filtering by count, the
 * editor intent and the layout the editor then builds, and the back and coming-soon buttons.
 */
package com.velnonor.jallario.screen.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.photo_lab.collage_maker.R;
import com.velnonor.jallario.collage_base.features.JallaRio;
import com.velnonor.jallario.screen.editor.EditorActivity;
import com.velnonor.jallario.screen.start.StartActivity;

import app.collage.adapter.CollageAdapter;
import app.collage.layout.BindingUtils;
import app.collage.model.CollageLine;
import app.collage.model.CollagePiece;
import app.dialog.GridOptionsBottomSheet;

/** The template screen, reached from the start screen's layout card. */
@RunWith(RobolectricTestRunner.class)
public class LayoutScreenTest {

    /**
     * Runs every task queued on the main looper, so work posted by clicks, such as showing the
     * sheet or rebinding the list, has finished before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** StartActivity → layout card → the intent it starts → LayoutActivity, laid out. */
    private static LayoutActivity openFromStart() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.card_layout_id).performClick();
        // Asserting the component here makes every test fail early if the card stops leading to
        // this screen.
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(LayoutActivity.class.getName(), intent.getComponent().getClassName());
        LayoutActivity activity = Robolectric.buildActivity(LayoutActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static RecyclerView list(LayoutActivity activity) {
        return activity.findViewById(R.id.layout_recycler);
    }

    /** Opens the grid options through the screen's button and taps the label with the given id. */
    private static void chooseCount(LayoutActivity activity, int labelId) {
        activity.findViewById(R.id.layout_button).performClick();
        idle();
        // The sheet is found by the tag it is shown under; if it was not shown, the next line
        // throws instead of clicking.
        GridOptionsBottomSheet sheet = (GridOptionsBottomSheet) activity.getSupportFragmentManager()
                .findFragmentByTag("exampleBottomSheet");
        sheet.requireView().findViewById(labelId).performClick();
        idle();
    }

    /**
     * Writes each line's start and end with a space after each line and '|' after each piece, so
     * two layouts give the same string only when their pieces hold the same line ends in the same
     * order.
     */
    private static String shape(List<CollagePiece> layout) {
        StringBuilder out = new StringBuilder();
        for (CollagePiece piece : layout) {
            for (CollageLine line : piece.lines) {
                out.append(line.start).append(line.end).append(' ');
            }
            out.append('|');
        }
        return out.toString();
    }

    @Test
    public void listsTheCategoriesAndAllTemplates() {
        LayoutActivity activity = openFromStart();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_progress).getVisibility());
        assertEquals(10, activity.layoutCategoryAdapter.getItemCount());
        assertEquals("10", activity.layoutCategoryAdapter.getNames().get(9));
        RecyclerView recycler = list(activity);
        assertTrue(recycler.getAdapter() instanceof CollageAdapter);
        // The expected count comes straight from getLayouts; only the number of layouts is
        // compared, not their geometry.
        assertEquals(BindingUtils.getLayouts(1f, 1f, 10).size(), recycler.getAdapter().getItemCount());
        assertTrue(recycler.getChildCount() > 0);
    }

    @Test
    public void choosingACountOrAllUpdatesTheList() {
        LayoutActivity activity = openFromStart();
        chooseCount(activity, R.id.txt_photo_three);
        TextView button = activity.findViewById(R.id.layout_button);
        assertEquals("3", button.getText().toString());
        // Choosing three both relabels the button and narrows the list, here to nine templates.
        assertEquals(9, list(activity).getAdapter().getItemCount());

        chooseCount(activity, R.id.txt_photo_all);
        assertEquals(BindingUtils.getLayouts(1f, 1f, 10).size(), list(activity).getAdapter().getItemCount());
        // "All" opens the editor with size 0, the whole catalogue.
        list(activity).getChildAt(4).findViewById(R.id.view_id).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, editor.getIntExtra("size", -1));
        // The position extra is the index of the clicked child, so getChildAt(4) needs at least
        // five laid-out items.
        assertEquals(4, editor.getIntExtra("position", -1));
    }

    @Test
    public void choosingATemplateOpensTheEditorWithIt() throws Exception {
        LayoutActivity activity = openFromStart();
        chooseCount(activity, R.id.txt_photo_four);
        list(activity).getChildAt(1).findViewById(R.id.view_id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("size", -1));
        assertEquals(1, intent.getIntExtra("position", -1));

        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        idle();
        JallaRio jallaRio = editor.findViewById(R.id.jallaRio_id);
        // The expected layout is built from this view's size, so a zero width would make the
        // comparison meaningless.
        assertTrue(jallaRio.getWidth() > 0);
        // collagePieces is private and is read by reflection, so renaming the field breaks this
        // test at runtime, not at compile time.
        Field pieces = JallaRio.class.getDeclaredField("collagePieces");
        pieces.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<CollagePiece> shown = (List<CollagePiece>) pieces.get(jallaRio);
        // Index 1 matches the position extra asserted above, for the same count of four.
        ArrayList<ArrayList<CollagePiece>> expected =
                BindingUtils.getLayouts(jallaRio.getWidth(), jallaRio.getHeight(), 4);
        // The editor builds the template shown at that place on the template screen.
        assertEquals(shape(expected.get(1)), shape(shown));
    }

    @Test
    public void backFinishesAndComingSoonOnlyToasts() {
        LayoutActivity activity = openFromStart();
        // The floating button only shows a toast: the screen stays open and no activity is
        // started.
        activity.findViewById(R.id.layout_fab).performClick();
        idle();
        assertEquals("Coming soon...", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.layout_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
