/*
 * Inflates fragment_border detached from any parent and binds its five required children in a
 * nested chain of lookups. Each level runs only if the previous child was found. id is reassigned
 * just before each lookup, so when the chain falls through it still holds the id that came back
 * null. That resource name is thrown in a NullPointerException; otherwise the root is cast and the
 * binding is returned. There is no separate bind step, so a view inflated elsewhere cannot be
 * wrapped.
 */
package com.photo_lab.collage_maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import com.photo_lab.collage_maker.R;

/**
 * View binding of the border panel (R.layout.fragment_border), shared by BorderFragment and
 * ThicknessFragment.
 */
public final class FragmentBorderBinding {
    public final ConstraintLayout root;
    public final ImageView imgDown;
    public final ImageView imgDone;
    public final RecyclerView recyclerViewBorderColor;
    public final SeekBar seekBarBorder;
    public final MaterialTextView txtBorderPercentage;

    /**
     * Stores the six views unchecked; inflate passes only views it has already checked for null.
     */
    public FragmentBorderBinding(ConstraintLayout root, ImageView imgDown, ImageView imgDone, RecyclerView recyclerViewBorderColor, SeekBar seekBarBorder, MaterialTextView txtBorderPercentage) {
        this.root = root;
        this.imgDown = imgDown;
        this.imgDone = imgDone;
        this.recyclerViewBorderColor = recyclerViewBorderColor;
        this.seekBarBorder = seekBarBorder;
        this.txtBorderPercentage = txtBorderPercentage;
    }

    public static FragmentBorderBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root comes back detached for the caller to
        // attach.
        View rootView = inflater.inflate(R.layout.fragment_border, null, false);
        int id = R.id.img_down_id;
        ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
        if (imgDown != null) {
            id = R.id.img_done_id;
            ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
            if (imgDone != null) {
                id = R.id.recycler_view_border_color;
                RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
                if (recycler != null) {
                    id = R.id.seek_bar_border;
                    SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
                    if (seekBar != null) {
                        id = R.id.txt_border_percentage;
                        MaterialTextView percentage = ViewBindings.findChildViewById(rootView, id);
                        if (percentage != null) {
                            // The root is cast, not looked up, so the layout's top element must be
                            // a ConstraintLayout.
                            return new FragmentBorderBinding((ConstraintLayout) rootView, imgDown, imgDone, recycler, seekBar, percentage);
                        }
                    }
                }
            }
        }
        // Reached whenever any check above fails, with id naming that child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
