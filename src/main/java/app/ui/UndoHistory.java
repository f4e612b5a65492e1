/*
 * Serves two unrelated roles through Object-typed fields. bind and the five-argument constructor
 * make it the grid properties sheet's view binding, while the CanvasView constructor makes it an
 * undo history whose undoStack and redoStack are ArrayLists. recordAction and push work only on
 * the history form, since they cast those fields to ArrayList.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velnonor.libraries.sticker.features.CanvasView;

import java.util.ArrayList;

import app.history.EditAction;
import kotlin.jvm.internal.Intrinsics;
import app.collage.layout.BindingUtils;
import com.photo_lab.collage_maker.R;

public final class UndoHistory {
    /**
     * Not final because recordAction resets it; in the history form it is EditAction.REDO after
     * construction and after every recorded action.
     */
    public Object mode;
    public final Object undoStack;
    public final Object redoStack;
    public final Object stickers;
    /**
     * Root of fragment_grid_properties when this is the grid sheet's binding; null otherwise.
     */
    public View root;

    public UndoHistory(ConstraintLayout rootView, FrameLayout binding,
            ImageView fragmentChooseTemplate, TabLayout imgBack, ViewPager2 recyclerLayout) {
        root = rootView;
        undoStack = binding;
        redoStack = fragmentChooseTemplate;
        mode = imgBack;
        stickers = recyclerLayout;
    }

    /**
     * The grid properties sheet's binding: frame in undoStack, close image in redoStack, tabs in
     * mode and pager in stickers. A missing child throws, naming its id.
     */
    public static UndoHistory bind(View rootView) {
        // id is updated before each lookup, so the throw below names the first missing child.
        int id = R.id.frame_grid_properties;
        FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
        if (frame != null) {
            id = R.id.img_close_id;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close != null) {
                id = R.id.tab_layout_grid_properties;
                TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
                if (tabs != null) {
                    id = R.id.view_pager_grid_properties;
                    ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                    if (pager != null) {
                        return new UndoHistory((ConstraintLayout) rootView, frame, close, tabs, pager);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Leaves root null; Intrinsics.checkNotNullParameter throws if canvasView is null.
     */
    public UndoHistory(CanvasView canvasView) {
        Intrinsics.checkNotNullParameter(canvasView, "canvasView");
        undoStack = new ArrayList();
        redoStack = new ArrayList();
        mode = EditAction.REDO;
        stickers = canvasView.getStickerArrayList();
    }

    /**
     * Wraps the action type and both value lists in one BindingUtils entry and appends it to the
     * undo list. On a binding-form instance, the ArrayList cast throws ClassCastException.
     */
    public void recordAction(int i, EditAction pair, ArrayList oldValues, ArrayList newValues) {
        BindingUtils action = new BindingUtils(pair, oldValues, newValues);
        ArrayList arrayList = (ArrayList) undoStack;
        arrayList.add(action);
        ((ArrayList) redoStack).clear();
        mode = EditAction.REDO;
    }

    /**
     * Identical to recordAction.
     */
    public void push(int i, EditAction pair, ArrayList oldValues, ArrayList newValues) {
        recordAction(i, pair, oldValues, newValues);
    }
}
