/*
 * Gives typed access to the views of fragment_draw. inflate builds the layout without a parent and
 * hands it to bind, which checks nine children in order and casts the root to LinearLayout.
 * ActivityFreeStyleBinding also looks up several of these ids, such as img_undo and txt_clear;
 * each bind searches only under the rootView it receives.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.photo_lab.collage_maker.R;

/**
 * Fields are non-null when the instance comes from bind; the constructor itself performs no
 * checks.
 */
public final class FragmentDrawBinding {
    public final LinearLayout root;
    public final ImageView cancelDrawImage;
    public final ImageView imgDraw;
    public final ImageView imgColor;
    public final ImageView imgUndo;
    public final ImageView imgRedo;
    public final TextView txtClear;
    public final ImageView addDrawImage;
    public final RecyclerView recyclerViewColor;
    /**
     * Declared as a SeekBar, so a different view class at R.id.txt_seekbar throws
     * ClassCastException during bind.
     */
    public final SeekBar txtSeekbar;

    public FragmentDrawBinding(LinearLayout root, ImageView cancelDrawImage, ImageView imgDraw, ImageView imgColor, ImageView imgUndo, ImageView imgRedo, TextView txtClear, ImageView addDrawImage, RecyclerView recyclerViewColor, SeekBar txtSeekbar) {
        this.root = root;
        this.cancelDrawImage = cancelDrawImage;
        this.imgDraw = imgDraw;
        this.imgColor = imgColor;
        this.imgUndo = imgUndo;
        this.imgRedo = imgRedo;
        this.txtClear = txtClear;
        this.addDrawImage = addDrawImage;
        this.recyclerViewColor = recyclerViewColor;
        this.txtSeekbar = txtSeekbar;
    }

    /**
     * Returns the same object as the root field.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The parent is null, so the root comes back unattached and the caller must place it.
     */
    public static FragmentDrawBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_draw, null, false));
    }

    /**
     * Looks up each required child by its id; a missing one throws a NullPointerException
     * naming its resource.
     */
    public static FragmentDrawBinding bind(View rootView) {
        // Tracks the id being looked up, so the throw below names the first view found missing.
        int id;
        // For example, if recycler_view_color is missing, the seven lookups before it succeed and
        // the exception names recycler_view_color.
        missing: {
            id = R.id.cancel_draw_image;
            ImageView cancelDrawImage = ViewBindings.findChildViewById(rootView, id);
            if (cancelDrawImage == null) {
                break missing;
            }
            id = R.id.img_draw;
            ImageView imgDraw = ViewBindings.findChildViewById(rootView, id);
            if (imgDraw == null) {
                break missing;
            }
            id = R.id.img_color;
            ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
            if (imgColor == null) {
                break missing;
            }
            id = R.id.img_undo;
            ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
            if (imgUndo == null) {
                break missing;
            }
            id = R.id.img_redo;
            ImageView imgRedo = ViewBindings.findChildViewById(rootView, id);
            if (imgRedo == null) {
                break missing;
            }
            id = R.id.txt_clear;
            TextView txtClear = ViewBindings.findChildViewById(rootView, id);
            if (txtClear == null) {
                break missing;
            }
            id = R.id.add_draw_image;
            ImageView addDrawImage = ViewBindings.findChildViewById(rootView, id);
            if (addDrawImage == null) {
                break missing;
            }
            id = R.id.recycler_view_color;
            RecyclerView recyclerViewColor = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewColor == null) {
                break missing;
            }
            id = R.id.txt_seekbar;
            SeekBar txtSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (txtSeekbar == null) {
                break missing;
            }
            // Reached only when all nine views exist; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new FragmentDrawBinding((LinearLayout) rootView, cancelDrawImage, imgDraw, imgColor, imgUndo, imgRedo, txtClear, addDrawImage, recyclerViewColor, txtSeekbar);
        }
        // getResourceName converts the numeric id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
