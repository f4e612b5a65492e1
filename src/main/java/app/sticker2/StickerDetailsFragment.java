/*
 * Sticker property screen. It inflates its layout by hand into a BackgroundDetailsBinding, wires
 * tab and panel listeners in onViewCreated, and swaps the hue or opacity child fragment into the
 * properties frame through showPanel. selectPanel and setTabColor keep selectedPanel and the tab
 * tints in step; both listener classes call them and also read and write the shared fields
 * directly. onActivityResult handles a crop request (124), which it hands to UCrop, and the image
 * pick started by the add tab (1), whose URIs go to the Callback. binding is set only in
 * onCreateView, so every handler depends on that having run first.
 */
package app.sticker2;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.photo_lab.collage_maker.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import app.stickerhue.StickerHueFragment;
import app.sticker.opacity.StickerOpacityFragment;
import app.ui.BackgroundDetailsBinding;
import app.collage.canvas.CanvasUtils;
import app.files.TempFileNames;

public final class StickerDetailsFragment extends StickerBaseFragment {

    /**
     * Both panels are rebuilt in onViewCreated and shown by StickerPanelClickListener.
     */
    public StickerHueFragment hueFragment;
    public StickerOpacityFragment opacityFragment;
    /**
     * Set to "freestyle" when the add tab opens the picker; picked images reach the callback only
     * in that mode.
     */
    public String mode = "";
    public Callback callback;

    public final int initialPanel = 5;

    /**
     * Reused for every pick result and handed to the callback as is, so the next result empties
     * the same list the callback received.
     */
    public final ArrayList<String> pickedImages = new ArrayList<>();

    /**
     * 5 means no tab is selected: setTabColor has no view for it, so the first selectPanel call
     * untints nothing.
     */
    public int selectedPanel = 5;
    public BackgroundDetailsBinding binding;
    public static final int defaultTab;

    static {
        defaultTab = 0;
    }

    public StickerDetailsFragment() {
    }

    /**
     * Uses the activity's fragment manager, so the frame id is looked up among the activity's
     * views. Slide animations apply on enter and exit only, with 0 for the pop animations. commit
     * is asynchronous, so the panel appears after this method returns.
     */
    public final void showPanel(Fragment fragment) {
        FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_up_animation, R.anim.slide_down_animation, 0, 0);
        transaction.replace(R.id.frame_layout_sticker_properties_id, fragment);
        transaction.commit();
        this.binding.buttonPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((TextView) this.binding.frameProperties).setEnabled(true);
        ((TextView) this.binding.frameProperties).setClickable(true);
        // The add tab is re-enabled above for every result, cancelled ones included. -1 is
        // Activity.RESULT_OK; request 124 sends the returned image to UCrop.
        if (requestCode == 124 && resultCode == -1) {
            Uri uri;
            if (data != null) {
                uri = data.getData();
            } else {
                uri = null;
            }
            if (uri != null) {
                // The crop output goes to a new file in the app cache, named by TempFileNames from
                // the current time in milliseconds plus "_Crop" and ".png".
                final String fileName = TempFileNames.createFileName(Calendar.getInstance().getTimeInMillis() + "_Crop", ".png");
                final UCrop crop = UCrop.of(uri, Uri.fromFile(new File(this.requireActivity().getCacheDir(), fileName)));
                final Context requireContext = this.requireContext();
                // Compression quality 90, free-style crop off, bottom controls shown, and colours
                // taken from the app's resources.
                final UCrop.Options options = new UCrop.Options();
                options.setCompressionQuality(90);
                options.setFreeStyleCropEnabled(false);
                options.setStatusBarColor(androidx.core.content.ContextCompat.getColor(requireContext, R.color.titleBarColor));
                options.setToolbarColor(androidx.core.content.ContextCompat.getColor(requireContext, R.color.bottomBarColor));
                options.setHideBottomControls(false);
                options.setToolbarWidgetColor(androidx.core.content.ContextCompat.getColor(requireContext, R.color.titleCOlor));
                options.setActiveWidgetColor(androidx.core.content.ContextCompat.getColor(requireContext, R.color.teal_200));
                crop.withOptions(options);
                crop.start(this.requireActivity());
            }
        }
        if (requestCode == 1 && resultCode == -1 && data != null) {
            final ArrayList<String> pickedImages = this.pickedImages;
            // Removing the list's own elements empties it before the new pick is collected.
            pickedImages.removeAll(pickedImages);
            final ClipData clipData = data.getClipData();
            // Picked images arrive as clip data (some pickers send a single one that way too), else
            // one as the intent data; the size check below turns down none and ten or more
            if (clipData != null && clipData.getItemCount() > 0) {
                for (int itemCount = clipData.getItemCount(), i = 0; i < itemCount; ++i) {
                    final Uri itemUri = clipData.getItemAt(i).getUri();
                    pickedImages.add(itemUri.toString());
                }
            } else if (data.getData() != null) {
                pickedImages.add(String.valueOf(data.getData()));
            }
            final int size = pickedImages.size();
            // Example: three clip items give a size of 3 and pass, while twelve show the toast.
            // The list is forwarded only in "freestyle" mode, and only if a callback is set.
            if (1 <= size && size < 10) {
                if (!"collage".equals(this.mode) && "freestyle".equals(this.mode)) {
                    final Callback callback = this.callback;
                    if (callback != null) {
                        callback.onImagesSelected(pickedImages);
                    }
                }
            } else {
                Toast.makeText(this.componentContext, "Number of Image should be between 1-6", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Inflates with the fragment's own inflater, the ContextWrapper2 one, and ignores the
        // inflater passed in; the parent is null and nothing is attached.
        final View inflate = this.getLayoutInflater().inflate(R.layout.fragment_sticker_details, (ViewGroup) null, false);
        // id is updated before each lookup, so when a lookup fails the exception names the first
        // missing view.
        int id = R.id.frame_layout_sticker_properties_id;
        final FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
        if (frameLayout != null) {
            id = R.id.img_text_back_id;
            final ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
            if (imageView != null) {
                id = R.id.layout_text_item_id;
                final LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                if (linearLayout != null) {
                    id = R.id.scroll_view;
                    final HorizontalScrollView horizontalScrollView = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                    if (horizontalScrollView != null) {
                        id = R.id.txt_add_id;
                        final TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                        if (textView != null) {
                            id = R.id.txt_hue_id;
                            final TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                            if (textView2 != null) {
                                id = R.id.txt_opacity_id;
                                final TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                                if (textView3 != null) {
                                    id = R.id.txt_shadow_id;
                                    final TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                                    if (textView4 != null) {
                                        id = R.id.view;
                                        final View childViewById = androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                                        if (childViewById != null) {
                                            // The root must be a ConstraintLayout or this cast
                                            // throws.
                                            final ConstraintLayout root = (ConstraintLayout) inflate;
                                            this.binding = new BackgroundDetailsBinding(root, frameLayout, imageView, textView, textView2, textView3, textView4, childViewById);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException(new StringBuilder().append("Missing required view with ID: ").append(resourceName).toString());
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each new view starts with no tab selected and fresh hue and opacity fragments, so a
        // recreated view keeps no old panel state.
        this.selectedPanel = 5;
        this.hueFragment = new StickerHueFragment();
        // The wiring after this line: frameProperties opens the gallery picker, txtColorPicker
        // opens the hue panel, txtGradientId shows "coming soon", txtGalleryId opens the opacity
        // panel, and imgDone calls onCancel.
        this.opacityFragment = new StickerOpacityFragment();
        ((TextView) this.binding.frameProperties).setOnClickListener(new StickerTabClickListener(this, 0));
        ((TextView) this.binding.txtColorPicker).setOnClickListener(new StickerPanelClickListener(this, 0));
        ((TextView) this.binding.txtGradientId).setOnClickListener(new StickerTabClickListener(this, 1));
        ((TextView) this.binding.txtGalleryId).setOnClickListener(new StickerPanelClickListener(this, 1));
        this.binding.imgDone.setOnClickListener(new StickerTabClickListener(this, 2));
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Tints the tab of the given panel: 1 = add, 2 = opacity, 3 = hue; other panels have no tab. */
    public final void setTabColor(int panel, int colorRes) {
        // Panel 0 throws a NullPointerException; panels 4, 5 and any other number fall to the
        // default and return untinted.
        if (panel == 0) {
            throw new NullPointerException();
        }
        TextView tabView;
        switch (panel) {
            case 1:
                tabView = (TextView) this.binding.frameProperties;
                break;
            case 2:
                tabView = (TextView) this.binding.txtGalleryId;
                break;
            case 3:
                tabView = (TextView) this.binding.txtColorPicker;
                break;
            default:
                return;
        }

        // requireContext throws if the fragment is not attached.
        Context context = this.requireContext();
        CanvasUtils.setTextColorRes(colorRes, context, tabView);
    }

    /** Marks the given panel as selected; returns true if it already was. */
    public final boolean selectPanel(int position) {
        // Returning true lets callers skip re-showing a panel that is already up. Example: with 5
        // selected, position 3 tints nothing for 5, turns tab 3 colorActive, sets selectedPanel to
        // 3 and returns false; a second tap on 3 returns true.
        if (position == this.selectedPanel) {
            return true;
        } else {
            this.setTabColor(this.selectedPanel, R.color.drawableColor);
            this.setTabColor(position, R.color.colorActive);
            this.selectedPanel = position;
            return false;
        }
    }

    /**
     * Set through setCallback. onCancel comes from the done button, and onImagesSelected from a
     * gallery pick in "freestyle" mode.
     */
    public interface Callback {
        void onCancel();

        void onImagesSelected(ArrayList<String> images);
    }
}
