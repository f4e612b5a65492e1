package com.photo_lab.collage_maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.photo_lab.collage_maker.R;
import com.velnonor.jallario.collage_base.features.JallaRio;

public final class ActivityMainBinding {
    public final LinearLayout root;
    public final FrameLayout constraintLayout;
    public final JallaRio jallaRioId;
    public final TextView textDoodle;
    public final LinearLayout drawLayout;
    public final LinearLayout textLayout;
    public final LinearLayout stickerControls;
    public final LinearLayout toolPanel;
    public final FrameLayout featurePropertiesId;
    public final LinearLayout bottomMenu;
    public final TextView btnSave;

    public ActivityMainBinding(LinearLayout root, FrameLayout constraintLayout, JallaRio jallaRioId, TextView textDoodle, LinearLayout drawLayout, LinearLayout textLayout, LinearLayout stickerControls, LinearLayout toolPanel, FrameLayout featurePropertiesId, LinearLayout bottomMenu, TextView btnSave) {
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
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * Looks up each required child by its id; a missing one throws a NullPointerException
     * naming its resource.
     */
    public static ActivityMainBinding bind(View rootView) {
        int id;
        missing: {
            id = R.id.constraint_layout;
            FrameLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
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
            return new ActivityMainBinding((LinearLayout) rootView, constraintLayout, jallaRioId, textDoodle, drawLayout, textLayout, stickerControls, toolPanel, featurePropertiesId, bottomMenu, btnSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
