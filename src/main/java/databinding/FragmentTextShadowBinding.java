/*
 * Binds the views of a panel laid out under a LinearLayout root to final fields: an image button,
 * a recycler view, and three seek bars, each paired with a text view. bind is the factory that
 * checks the layout. It finds each child by id, stops at the first one that is absent, and
 * otherwise passes all nine views to the constructor. getRoot returns the same root view that bind
 * was given.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.photo_lab.collage_maker.R;

public final class FragmentTextShadowBinding {
    public final LinearLayout root;
    public final ImageView colorPickerButton;
    public final RecyclerView colorPickerRecyclerView;
    public final SeekBar opacitySeekBar;
    public final TextView opacityPercentage;
    public final SeekBar verticalSeekBar;
    public final TextView verticalPercentage;
    public final SeekBar horizontalSeekBar;
    public final TextView horizontalPercentage;

    /**
     * Stores the views as given without checking them; bind is the route that guarantees none of
     * them is null.
     */
    public FragmentTextShadowBinding(LinearLayout root, ImageView colorPickerButton, RecyclerView colorPickerRecyclerView, SeekBar opacitySeekBar, TextView opacityPercentage, SeekBar verticalSeekBar, TextView verticalPercentage, SeekBar horizontalSeekBar, TextView horizontalPercentage) {
        this.root = root;
        this.colorPickerButton = colorPickerButton;
        this.colorPickerRecyclerView = colorPickerRecyclerView;
        this.opacitySeekBar = opacitySeekBar;
        this.opacityPercentage = opacityPercentage;
        this.verticalSeekBar = verticalSeekBar;
        this.verticalPercentage = verticalPercentage;
        this.horizontalSeekBar = horizontalSeekBar;
        this.horizontalPercentage = horizontalPercentage;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Looks up each required child by its id; a missing one throws a NullPointerException
     * naming its resource.
     */
    public static FragmentTextShadowBinding bind(View rootView) {
        // Holds the id last looked up, so after a break it still names the view that was missing.
        int id;
        // Every break leaves this labelled block and falls through to the throw below; only a full
        // set of views reaches the return inside it.
        missing: {
            id = R.id.color_picker_button;
            ImageView colorPickerButton = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerButton == null) {
                break missing;
            }
            // Children are searched in this fixed order, so when several are absent the message
            // names the first of them.
            id = R.id.color_picker_recycler_view;
            RecyclerView colorPickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerRecyclerView == null) {
                break missing;
            }
            id = R.id.opacity_seek_bar;
            SeekBar opacitySeekBar = ViewBindings.findChildViewById(rootView, id);
            if (opacitySeekBar == null) {
                break missing;
            }
            id = R.id.opacity_percentage;
            TextView opacityPercentage = ViewBindings.findChildViewById(rootView, id);
            if (opacityPercentage == null) {
                break missing;
            }
            id = R.id.vertical_seek_bar;
            SeekBar verticalSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (verticalSeekBar == null) {
                break missing;
            }
            id = R.id.vertical_percentage;
            TextView verticalPercentage = ViewBindings.findChildViewById(rootView, id);
            if (verticalPercentage == null) {
                break missing;
            }
            id = R.id.horizontal_seek_bar;
            SeekBar horizontalSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (horizontalSeekBar == null) {
                break missing;
            }
            id = R.id.horizontal_percentage;
            TextView horizontalPercentage = ViewBindings.findChildViewById(rootView, id);
            if (horizontalPercentage == null) {
                break missing;
            }
            // The root is cast rather than looked up, so a root view of another type throws
            // ClassCastException here even when every child was found.
            return new FragmentTextShadowBinding((LinearLayout) rootView, colorPickerButton, colorPickerRecyclerView, opacitySeekBar, opacityPercentage, verticalSeekBar, verticalPercentage, horizontalSeekBar, horizontalPercentage);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
