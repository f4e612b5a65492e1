/*
 * Inflates fragment_background_details and binds its children. inflate looks up nine required
 * views in a fixed order and throws on the first one missing; it keeps seven of them plus the
 * root. The layout item and the scroll view are only checked for presence. The fields are typed
 * View so either constructor can fill them, and inflate uses only the first constructor.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.photo_lab.collage_maker.R;

import app.collage.layout.BindingUtils;

public final class BackgroundDetailsBinding {
    public final ConstraintLayout root;
    public final FrameLayout buttonPanel;
    /**
     * These View-typed fields accept the FrameLayout and ImageViews of the first constructor as
     * well as the TextViews of the second.
     */
    public final View frameProperties;
    public final ImageView imgDone;
    public final View txtColorPicker;
    public final View txtGalleryId;
    public final View txtGradientId;
    public final View txtImage;

    public BackgroundDetailsBinding(ConstraintLayout rootView, FrameLayout buttonPanel,
            FrameLayout frameProperties, ImageView imgDone, ImageView txtColorPicker,
            ImageView txtGallery, ImageView txtGradient, ImageView txtImage) {
        this.root = rootView;
        this.buttonPanel = buttonPanel;
        this.frameProperties = frameProperties;
        this.imgDone = imgDone;
        this.txtColorPicker = txtColorPicker;
        this.txtGalleryId = txtGallery;
        this.txtGradientId = txtGradient;
        this.txtImage = txtImage;
    }

    /**
     * The root is inflated without a parent, so it is not attached anywhere, and the layout_
     * attributes on its root element are not turned into layout params. The caller places
     * binding.root itself.
     */
    public static BackgroundDetailsBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_background_details, null, false);
        // id always holds the id of the lookup in progress. When a check fails and control falls
        // to the end, the exception names exactly the view that was missing.
        int id = com.yalantis.ucrop.R.id.buttonPanel;
        // The button panel's id is taken from the ucrop library's R class, not the app's.
        FrameLayout framePanel = (FrameLayout) BindingUtils.findChildById(rootView, com.yalantis.ucrop.R.id.buttonPanel);

        if (framePanel != null) {
            id = R.id.frame_background_properties;
            FrameLayout frameProperties = (FrameLayout) BindingUtils.findChildById(rootView, R.id.frame_background_properties);

            if (frameProperties != null) {
                id = R.id.img_done_id;
                ImageView imgDone = (ImageView) BindingUtils.findChildById(rootView, R.id.img_done_id);

                if (imgDone != null) {
                    id = R.id.layout_background_item;
                    // Required but not kept: if this view is absent, inflation fails, yet the
                    // binding has no field for it. The same holds for the scroll view.
                    LinearLayout layoutBackgroundItem = (LinearLayout) BindingUtils.findChildById(rootView, R.id.layout_background_item);

                    if (layoutBackgroundItem != null) {
                        id = R.id.scroll_view;
                        HorizontalScrollView scrollView = (HorizontalScrollView) BindingUtils.findChildById(rootView, R.id.scroll_view);

                        if (scrollView != null) {
                            id = R.id.txt_color_picker;
                            ImageView txtColorPicker = (ImageView) BindingUtils.findChildById(rootView, R.id.txt_color_picker);

                            if (txtColorPicker != null) {
                                id = R.id.txt_gallery_id;
                                ImageView txtGallery = (ImageView) BindingUtils.findChildById(rootView, R.id.txt_gallery_id);

                                if (txtGallery != null) {
                                    id = R.id.txt_gradient_id;
                                    ImageView txtGradient = (ImageView) BindingUtils.findChildById(rootView, R.id.txt_gradient_id);

                                    if (txtGradient != null) {
                                        id = R.id.txt_image_id;
                                        ImageView txtImage = (ImageView) BindingUtils.findChildById(rootView, R.id.txt_image_id);

                                        if (txtImage != null) {
                                            // The root element must be a ConstraintLayout, or this
                                            // cast throws ClassCastException after every child has
                                            // been found.
                                            return new BackgroundDetailsBinding((ConstraintLayout) rootView,
                                                    framePanel, frameProperties, imgDone, txtColorPicker,
                                                    txtGallery, txtGradient, txtImage);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Not called by inflate. It takes imgDone before frameProperties and TextViews in place of
     * ImageViews, and stores each one in the same field as the first constructor does.
     */
    public BackgroundDetailsBinding(ConstraintLayout root, FrameLayout buttonPanel,
            ImageView imgDone, TextView frameProperties, TextView txtColorPicker,
            TextView txtGallery, TextView txtGradient, View txtImage) {
        this.root = root;
        this.buttonPanel = buttonPanel;
        this.imgDone = imgDone;
        this.frameProperties = frameProperties;
        this.txtColorPicker = txtColorPicker;
        this.txtGalleryId = txtGallery;
        this.txtGradientId = txtGradient;
        this.txtImage = txtImage;
    }
}
