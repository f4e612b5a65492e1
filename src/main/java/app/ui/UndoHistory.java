package app.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velnonor.libraries.sticker.features.CanvasView;

import java.util.ArrayList;

import app.history.EditAction;
import kotlin.jvm.internal.Intrinsics;
import app.collage.layout.BindingUtils;

/**
 * Only the CanvasView constructor puts lists in undoStack and redoStack. recordAction casts both
 * to ArrayList, so it needs an instance built that way.
 */
public final class UndoHistory {
    public Object mode;
    public final Object undoStack;
    public final Object redoStack;
    public final Object stickers;

    public UndoHistory(ConstraintLayout rootView, FrameLayout binding,
            ImageView fragmentChooseTemplate, TabLayout imgBack, ViewPager2 recyclerLayout) {
        undoStack = binding;
        redoStack = fragmentChooseTemplate;
        mode = imgBack;
        stickers = recyclerLayout;
    }

    public UndoHistory(CanvasView canvasView) {
        Intrinsics.checkNotNullParameter(canvasView, "canvasView");
        undoStack = new ArrayList();
        redoStack = new ArrayList();
        mode = EditAction.REDO;
        // stickers refers to whatever list the canvas returns.
        stickers = canvasView.getStickerArrayList();
    }

    /**
     * Recording an edit pushes it onto the undo stack and empties the redo stack, so earlier
     * undone steps can no longer be redone.
     */
    public void recordAction(int i, EditAction pair, ArrayList oldValues, ArrayList newValues) {
        BindingUtils action = new BindingUtils(pair, oldValues, newValues);
        ArrayList arrayList = (ArrayList) undoStack;
        arrayList.add(action);
        ((ArrayList) redoStack).clear();
        mode = EditAction.REDO;
    }

    public void push(int i, EditAction pair, ArrayList oldValues, ArrayList newValues) {
        recordAction(i, pair, oldValues, newValues);
    }
}
