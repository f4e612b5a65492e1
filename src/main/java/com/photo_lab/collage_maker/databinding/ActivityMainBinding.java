/*
 * Binds the main editor layout to typed fields. inflate inflates activity_main with no parent and
 * hands the root to bind, which looks up twenty-one named children by id in a fixed order. Only
 * when every one is found does bind build the binding, casting the root itself to LinearLayout.
 * The first missing child ends the lookup, and its resource name goes into a NullPointerException.
 * The binding holds references only and adds no listeners, so callers wire behaviour onto its
 * fields themselves.
 */
package com.photo_lab.collage_maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.photo_lab.collage_maker.R;
import com.velnonor.jallario.collage_base.features.JallaRio;

/**
 * Every field is final and set once; a binding returned by bind has no null field, because bind
 * checks each child before calling the constructor.
 */
public final class ActivityMainBinding {
    /**
     * This is the view passed to bind, cast rather than looked up, so the layout's top element
     * must be a LinearLayout or bind throws ClassCastException.
     */
    public final LinearLayout root;
    public final FrameLayout constraintLayout;
    /**
     * Assigned from a typed lookup, so the layout must declare a JallaRio under jallaRio_id or the
     * assignment in bind throws ClassCastException.
     */
    public final JallaRio jallaRioId;
    public final TextView textDoodle;
    public final LinearLayout drawLayout;
    public final LinearLayout textLayout;
    public final LinearLayout stickerControls;
    public final LinearLayout toolPanel;
    public final FrameLayout featurePropertiesId;
    public final LinearLayout bottomMenu;
    public final TextView btnSave;
    /** Toolbar (kinds 0-5 of ToolbarClickListener), draw-mode and bottom bar buttons. */
    public final ImageView imgBack;
    public final ImageView imgUndo;
    public final ImageView imgGrid;
    public final ImageView imgText;
    public final ImageView imgSticker;
    public final ImageView imgRedo;
    public final ImageView imgDrawClose;
    public final ImageView imgDrawDone;
    public final ImageView imgBackground;
    public final ImageView imgEffect;
    public final ImageView imgDraw;

    /**
     * Stores each argument as given and checks none, so only a binding built through bind is known
     * to have every field non-null.
     */
    public ActivityMainBinding(LinearLayout root, FrameLayout constraintLayout, JallaRio jallaRioId, TextView textDoodle, LinearLayout drawLayout, LinearLayout textLayout, LinearLayout stickerControls, LinearLayout toolPanel, FrameLayout featurePropertiesId, LinearLayout bottomMenu, TextView btnSave,
            ImageView imgBack, ImageView imgUndo, ImageView imgGrid, ImageView imgText, ImageView imgSticker, ImageView imgRedo,
            ImageView imgDrawClose, ImageView imgDrawDone, ImageView imgBackground, ImageView imgEffect, ImageView imgDraw) {
        this.root = root;
        this.constraintLayout = constraintLayout;
        this.jallaRioId = jallaRioId;
        this.textDoodle = textDoodle;
        this.drawLayout = drawLayout;
        this.textLayout = textLayout;
        this.stickerControls = stickerControls;
        this.toolPanel = toolPanel;
        this.featurePropertiesId = featurePropertiesId;
        this.bottomMenu = bottomMenu;
        this.btnSave = btnSave;
        this.imgBack = imgBack;
        this.imgUndo = imgUndo;
        this.imgGrid = imgGrid;
        this.imgText = imgText;
        this.imgSticker = imgSticker;
        this.imgRedo = imgRedo;
        this.imgDrawClose = imgDrawClose;
        this.imgDrawDone = imgDrawDone;
        this.imgBackground = imgBackground;
        this.imgEffect = imgEffect;
        this.imgDraw = imgDraw;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Null parent with attachToRoot false returns a detached root, so nothing shows until the
     * caller adds getRoot() to a window or parent.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * Looks up each required child by its id; a missing one throws a NullPointerException
     * naming its resource.
     */
    public static ActivityMainBinding bind(View rootView) {
        // Always holds the id of the lookup last attempted, so after a break it names the child
        // that was not found.
        int id;
        // A missing child breaks out past the return to the throw below; running the block to its
        // end always returns a binding.
        missing: {
            id = R.id.constraint_layout;
            // findChildViewById searches only the root's descendants, not the root itself, and
            // returns null rather than throwing when no view has the id.
            FrameLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                // Lookups stop at the first null, so only the first missing child is reported even
                // when several are absent.
                break missing;
            }
            id = R.id.jallaRio_id;
            JallaRio jallaRioId = ViewBindings.findChildViewById(rootView, id);
            if (jallaRioId == null) {
                break missing;
            }
            id = R.id.text_doodle;
            TextView textDoodle = ViewBindings.findChildViewById(rootView, id);
            if (textDoodle == null) {
                break missing;
            }
            id = R.id.draw_layout;
            LinearLayout drawLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawLayout == null) {
                break missing;
            }
            id = R.id.text_layout;
            LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missing;
            }
            id = R.id.sticker_controls;
            LinearLayout stickerControls = ViewBindings.findChildViewById(rootView, id);
            if (stickerControls == null) {
                break missing;
            }
            id = R.id.tool_panel;
            LinearLayout toolPanel = ViewBindings.findChildViewById(rootView, id);
            if (toolPanel == null) {
                break missing;
            }
            id = R.id.feature_properties_id;
            FrameLayout featurePropertiesId = ViewBindings.findChildViewById(rootView, id);
            if (featurePropertiesId == null) {
                break missing;
            }
            id = R.id.bottom_menu;
            LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenu == null) {
                break missing;
            }
            id = R.id.btn_save;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missing;
            }
            // The toolbar, draw-mode and bottom-bar ImageViews follow; each is required, so
            // removing any of these ids from the layout makes bind throw.
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missing;
            }
            id = R.id.img_undo;
            ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
            if (imgUndo == null) {
                break missing;
            }
            id = R.id.img_grid;
            ImageView imgGrid = ViewBindings.findChildViewById(rootView, id);
            if (imgGrid == null) {
                break missing;
            }
            id = R.id.img_text;
            ImageView imgText = ViewBindings.findChildViewById(rootView, id);
            if (imgText == null) {
                break missing;
            }
            id = R.id.img_sticker;
            ImageView imgSticker = ViewBindings.findChildViewById(rootView, id);
            if (imgSticker == null) {
                break missing;
            }
            id = R.id.img_redo;
            ImageView imgRedo = ViewBindings.findChildViewById(rootView, id);
            if (imgRedo == null) {
                break missing;
            }
            id = R.id.img_draw_close;
            ImageView imgDrawClose = ViewBindings.findChildViewById(rootView, id);
            if (imgDrawClose == null) {
                break missing;
            }
            id = R.id.img_draw_done;
            ImageView imgDrawDone = ViewBindings.findChildViewById(rootView, id);
            if (imgDrawDone == null) {
                break missing;
            }
            id = R.id.img_background;
            ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missing;
            }
            id = R.id.img_effect;
            ImageView imgEffect = ViewBindings.findChildViewById(rootView, id);
            if (imgEffect == null) {
                break missing;
            }
            id = R.id.img_draw;
            ImageView imgDraw = ViewBindings.findChildViewById(rootView, id);
            if (imgDraw == null) {
                break missing;
            }
            // Reached only when all twenty-one lookups succeeded.
            return new ActivityMainBinding((LinearLayout) rootView, constraintLayout, jallaRioId, textDoodle, drawLayout, textLayout, stickerControls, toolPanel, featurePropertiesId, bottomMenu, btnSave,
                    imgBack, imgUndo, imgGrid, imgText, imgSticker, imgRedo,
                    imgDrawClose, imgDrawDone, imgBackground, imgEffect, imgDraw);
        }
        // Reached only through a break, with id still set to the missing child; getResourceName
        // gives its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
