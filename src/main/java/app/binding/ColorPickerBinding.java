/*
 * Holds typed references to the colour picker layout's root, back button and list. The binding is
 * built either by inflating R.layout.color_picker or by binding a view that already exists, and
 * bind is the one place where the required ids are checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.photo_lab.collage_maker.R;

public final class ColorPickerBinding {
    public final LinearLayout root;
    public final ImageView imgBack;
    public final RecyclerView recyclerView;

    public ColorPickerBinding(LinearLayout root, ImageView imgBack, RecyclerView recyclerView) {
        this.root = root;
        this.imgBack = imgBack;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ColorPickerBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's XML layout params are dropped, and the caller must attach
        // getRoot() to a hierarchy itself.
        return bind(inflater.inflate(R.layout.color_picker, null, false));
    }

    /**
     * Looks up each required child by its id; a missing one throws a NullPointerException
     * naming its resource.
     */
    public static ColorPickerBinding bind(View rootView) {
        int id;
        // The labelled block sends each failed lookup to one shared error path; id still holds the
        // id whose lookup failed when control breaks out.
        missing: {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missing;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missing;
            }
            // The cast assumes the root is a LinearLayout; binding a root of another type throws
            // ClassCastException.
            return new ColorPickerBinding((LinearLayout) rootView, imgBack, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
