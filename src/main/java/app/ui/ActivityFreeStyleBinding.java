/*
 * Gives typed access to the views of activity_free_style. inflate builds the layout without a
 * parent and passes it to bind. bind looks up eighteen children in a fixed order and stops at the
 * first one missing; if all are found, it casts the root to LinearLayout and builds the binding.
 * Callers then read the public fields or getRoot.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.photo_lab.collage_maker.R;
import com.velnonor.libraries.sticker.features.CanvasView;

/**
 * Every field is non-null when the instance is built through bind; the public constructor itself
 * stores whatever it is given.
 */
public final class ActivityFreeStyleBinding {
    /**
     * The layout's root view, which bind requires to be a LinearLayout.
     */
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ImageView imgUndo;
    public final ImageView imgRedo;
    public final ImageView addDrawImage;
    /**
     * btnSave and the txt fields are typed TextView, so any TextView subclass at those ids also
     * matches.
     */
    public final TextView btnSave;
    public final FrameLayout frameLayoutId;
    /**
     * Typed as the sticker library's CanvasView, so the view at R.id.jallaRio_id must be of that
     * class.
     */
    public final CanvasView jallaRioId;
    public final LinearLayout drawPanel;
    public final FrameLayout featurePropertiesId;
    public final HorizontalScrollView bottomBarId;
    public final TextView txtAdd;
    public final TextView txtText;
    public final TextView txtDraw;
    public final TextView txtEffect;
    public final TextView txtStickers;
    public final TextView txtBackground;
    public final TextView txtBorder;
    public final TextView txtClear;

    /**
     * Arguments are stored in field-declaration order, and bind passes them in that same order
     * after its lookups.
     */
    public ActivityFreeStyleBinding(LinearLayout root, Toolbar toolbar, ImageView imgUndo, ImageView imgRedo, ImageView addDrawImage, TextView btnSave, FrameLayout frameLayoutId, CanvasView jallaRioId, LinearLayout drawPanel, FrameLayout featurePropertiesId, HorizontalScrollView bottomBarId, TextView txtAdd, TextView txtText, TextView txtDraw, TextView txtEffect, TextView txtStickers, TextView txtBackground, TextView txtBorder, TextView txtClear) {
        this.root = root;
        this.toolbar = toolbar;
        this.imgUndo = imgUndo;
        this.imgRedo = imgRedo;
        this.addDrawImage = addDrawImage;
        this.btnSave = btnSave;
        this.frameLayoutId = frameLayoutId;
        this.jallaRioId = jallaRioId;
        this.drawPanel = drawPanel;
        this.featurePropertiesId = featurePropertiesId;
        this.bottomBarId = bottomBarId;
        this.txtAdd = txtAdd;
        this.txtText = txtText;
        this.txtDraw = txtDraw;
        this.txtEffect = txtEffect;
        this.txtStickers = txtStickers;
        this.txtBackground = txtBackground;
        this.txtBorder = txtBorder;
        this.txtClear = txtClear;
    }

    /**
     * Returns the same object as the root field.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root is returned unattached, and the caller must add it to a window or
     * view.
     */
    public static ActivityFreeStyleBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_free_style, null, false));
    }

    /**
     * Looks up each required child by its id; a missing one throws a NullPointerException
     * naming its resource.
     */
    public static ActivityFreeStyleBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Each break jumps past the return to the throw below. For example, if txt_add is missing,
        // the ten lookups before it succeed, id is R.id.txt_add and the message names that id.
        missing: {
            id = R.id.toolbar;
            // A view of another class at a looked-up id throws ClassCastException on assignment,
            // not the NullPointerException below.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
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
            id = R.id.add_draw_image;
            ImageView addDrawImage = ViewBindings.findChildViewById(rootView, id);
            if (addDrawImage == null) {
                break missing;
            }
            id = R.id.btn_save;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missing;
            }
            id = R.id.frameLayout_id;
            FrameLayout frameLayoutId = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutId == null) {
                break missing;
            }
            id = R.id.jallaRio_id;
            CanvasView jallaRioId = ViewBindings.findChildViewById(rootView, id);
            if (jallaRioId == null) {
                break missing;
            }
            id = R.id.draw_panel;
            LinearLayout drawPanel = ViewBindings.findChildViewById(rootView, id);
            if (drawPanel == null) {
                break missing;
            }
            id = R.id.feature_properties_id;
            FrameLayout featurePropertiesId = ViewBindings.findChildViewById(rootView, id);
            if (featurePropertiesId == null) {
                break missing;
            }
            id = R.id.bottom_bar_id;
            HorizontalScrollView bottomBarId = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarId == null) {
                break missing;
            }
            id = R.id.txt_add;
            TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
            if (txtAdd == null) {
                break missing;
            }
            id = R.id.txt_text;
            TextView txtText = ViewBindings.findChildViewById(rootView, id);
            if (txtText == null) {
                break missing;
            }
            id = R.id.txt_draw;
            TextView txtDraw = ViewBindings.findChildViewById(rootView, id);
            if (txtDraw == null) {
                break missing;
            }
            id = R.id.txt_effect;
            TextView txtEffect = ViewBindings.findChildViewById(rootView, id);
            if (txtEffect == null) {
                break missing;
            }
            id = R.id.txt_stickers;
            TextView txtStickers = ViewBindings.findChildViewById(rootView, id);
            if (txtStickers == null) {
                break missing;
            }
            id = R.id.txt_background;
            TextView txtBackground = ViewBindings.findChildViewById(rootView, id);
            if (txtBackground == null) {
                break missing;
            }
            id = R.id.txt_border;
            TextView txtBorder = ViewBindings.findChildViewById(rootView, id);
            if (txtBorder == null) {
                break missing;
            }
            id = R.id.txt_clear;
            TextView txtClear = ViewBindings.findChildViewById(rootView, id);
            if (txtClear == null) {
                break missing;
            }
            // Reached only when all eighteen lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new ActivityFreeStyleBinding((LinearLayout) rootView, toolbar, imgUndo, imgRedo, addDrawImage, btnSave, frameLayoutId, jallaRioId, drawPanel, featurePropertiesId, bottomBarId, txtAdd, txtText, txtDraw, txtEffect, txtStickers, txtBackground, txtBorder, txtClear);
        }
        // getResourceName gives the full package:type/entry form, so the message shows the id's
        // name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is thrown instead of returning null, so callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
