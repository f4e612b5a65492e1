/*
 * Binds fragment_image_picker, whose single required child is the recycler_view_gradient_color
 * RecyclerView. inflate inflates the layout without a parent, finds that child and wraps it with
 * the ConstraintLayout root, throwing NullPointerException with the resource name if the child is
 * absent.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.photo_lab.collage_maker.R;

import app.collage.layout.BindingUtils;

public final class ImagePickerBinding {
    public final ConstraintLayout root;
    public final RecyclerView recycler;

    /**
     * The trailing int is not stored; inflate passes 1.
     */
    public ImagePickerBinding(ConstraintLayout root, RecyclerView recycler, int unused) {
        this.root = root;
        this.recycler = recycler;
    }

    public static ImagePickerBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_image_picker, null, false);
        RecyclerView recycler = (RecyclerView) BindingUtils.findChildById(rootView, R.id.recycler_view_gradient_color);

        // Only a missing child reaches the throw below; a root that is not a ConstraintLayout
        // fails on the cast instead.
        if (recycler != null) {
            return new ImagePickerBinding((ConstraintLayout) rootView, recycler, 1);
        }

        String missingId = rootView.getResources().getResourceName(R.id.recycler_view_gradient_color);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final ConstraintLayout getRoot() {
        return root;
    }
}
