package com.google.android.material.datepicker;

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
 * ThicknessFragment: a is the root, b_4 the close image, c the done image, e the colour list,
 * f the width slider and h its percentage label.
 */
public final class c_2 {
    public final ConstraintLayout a;
    public final ImageView b_4;
    public final ImageView c;
    public final RecyclerView e;
    public final SeekBar f;
    public final MaterialTextView h;

    public c_2(ConstraintLayout a, ImageView b_4, ImageView c, RecyclerView e, SeekBar f, MaterialTextView h) {
        this.a = a;
        this.b_4 = b_4;
        this.c = c;
        this.e = e;
        this.f = f;
        this.h = h;
    }

    public static c_2 a(LayoutInflater inflater) {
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
                            return new c_2((ConstraintLayout) rootView, imgDown, imgDone, recycler, seekBar, percentage);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
