/*
 * Inflates activity_layout, binds it through PanelBinding, and puts click listeners of kinds 0 and
 * 1 on the image and the fab. onGridOptionSelected, the grid options callback, rebuilds the
 * recycler's adapter from BindingUtils.getLayouts for the chosen option, passing itemSize as both
 * width and height.
 */
package com.velnonor.jallario.screen.layout;

import android.os.Bundle;
import android.view.View;

import com.photo_lab.collage_maker.R;

import java.util.ArrayList;

import app.collage.adapter.CollageAdapter;
import app.collage.adapter.LayoutCategoryAdapter;
import app.collage.adapter.LayoutItemAdapter;
import app.collage.layout.BindingUtils;
import app.collage.tasks.ScreenInitTask;
import app.dialog.GridOptionsBottomSheet;
import app.ui.PanelBinding;
import app.ui.layout.GeneratedActivity;
import app.ui.layout.LayoutClickListener;
import app.ui.layout.SizeChangeListener;
import app.ui.layout.SpacingChangeListener;

/**
 * The template screen. ScreenInitTask (kind 1) fills the list once the divider is laid out;
 * choosing a template opens the editor through the list's listener.
 */
public final class LayoutActivity extends GeneratedActivity implements LayoutCategoryAdapter.OnCategoryChangedListener,
        LayoutItemAdapter.OnLayoutSelectedListener, GridOptionsBottomSheet.GridOptionListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreate before the listeners and the posted task are created.
     */
    public PanelBinding binding;
    public LayoutCategoryAdapter layoutCategoryAdapter;
    public LayoutItemAdapter layoutItemAdapter;
    public final ArrayList<String> names = new ArrayList<>();
    public int size;
    /**
     * Passed as both width and height to getLayouts, so every template is built square.
     */
    public float itemSize;
    /**
     * The photo count last chosen in the grid options sheet, handed to the editor as "size".
     */
    public int selectedSpacing;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.activity_layout, null, false);
        this.binding = PanelBinding.bind(root);
        setContentView(root);
        this.binding.image.setOnClickListener(new LayoutClickListener(this, 0));
        this.binding.fab.setOnClickListener(new LayoutClickListener(this, 1));
        // The item size is taken from the divider's width, so the set-up waits for layout.
        this.binding.divider.post(new ScreenInitTask(this, 1));
    }

    /**
     * Shows the templates for the chosen photo count; 10 is the "all" option, whose templates the
     * editor builds for size 0.
     */
    @Override
    public void onGridOptionSelected(String text, int option) {
        // Stored first, so the value handed to the editor matches the list now shown.
        this.selectedSpacing = option;
        this.binding.button.setText(text);
        // A fresh adapter is built on every choice rather than updating the old one's data.
        CollageAdapter collageAdapter = new CollageAdapter(BindingUtils.getLayouts(this.itemSize, this.itemSize, option));
        collageAdapter.listener = option == 10 ? new SizeChangeListener(this) : new SpacingChangeListener(this);
        // Replacing the adapter drops the previous list and its listener.
        this.binding.recycler.setAdapter(collageAdapter);
    }

    /**
     * The category and item adapters are not shown on this screen; their callbacks change nothing.
     */
    @Override
    public void onCategoryChanged() {
    }

    @Override
    public void onLayoutSelected() {
    }
}
