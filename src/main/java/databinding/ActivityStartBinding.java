/*
 * Binds the start screen layout. inflate inflates activity_start without a parent and passes the
 * root to bind, which looks up ten children by id in order. A labelled block breaks out at the
 * first null, leaving id set to that child, and the code after the block throws a
 * NullPointerException with its resource name. Otherwise the root itself is cast to LinearLayout
 * and every field is set. The binding only holds references; whoever uses it sets click handling
 * on its fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.photo_lab.collage_maker.R;

/**
 * All fields are final; a binding built by bind has none null.
 */
public final class ActivityStartBinding {
    /**
     * The view given to bind, not a looked-up child, so the layout's top element must be a
     * LinearLayout.
     */
    public final LinearLayout root;
    public final LinearLayout itemView;
    public final CardView cardCollageId;
    public final CardView cardFreestyleId;
    public final CardView cardLayoutId;
    public final CardView cardEffectId;
    public final TextView btnAddPhoto;
    public final TextView myCollage;
    public final TextView stickerStore;
    public final RecyclerView recyclerView;
    /**
     * A Material component; the layout must declare this type under fab_select_photo, or the typed
     * assignment in bind throws ClassCastException.
     */
    public final FloatingActionButton fabSelectPhoto;

    /**
     * Assigns without checks; only bind guarantees that no field is null.
     */
    public ActivityStartBinding(LinearLayout root, LinearLayout itemView, CardView cardCollageId, CardView cardFreestyleId, CardView cardLayoutId, CardView cardEffectId, TextView btnAddPhoto, TextView myCollage, TextView stickerStore, RecyclerView recyclerView, FloatingActionButton fabSelectPhoto) {
        this.root = root;
        this.itemView = itemView;
        this.cardCollageId = cardCollageId;
        this.cardFreestyleId = cardFreestyleId;
        this.cardLayoutId = cardLayoutId;
        this.cardEffectId = cardEffectId;
        this.btnAddPhoto = btnAddPhoto;
        this.myCollage = myCollage;
        this.stickerStore = stickerStore;
        this.recyclerView = recyclerView;
        this.fabSelectPhoto = fabSelectPhoto;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityStartBinding inflate(LayoutInflater inflater) {
        // Detached inflation: the caller attaches getRoot() itself.
        return bind(inflater.inflate(R.layout.activity_start, null, false));
    }

    /**
     * Looks up each required child by its id; a missing one throws a NullPointerException
     * naming its resource.
     */
    public static ActivityStartBinding bind(View rootView) {
        // Holds the id being looked up, so the throw after the block knows which child was
        // missing.
        int id;
        missing: {
            id = R.id.item_view;
            // findChildViewById searches only the root's descendants and returns null when the id
            // is absent, which sends control out of the block.
            LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missing;
            }
            id = R.id.card_collage_id;
            CardView cardCollageId = ViewBindings.findChildViewById(rootView, id);
            if (cardCollageId == null) {
                break missing;
            }
            id = R.id.card_freestyle_id;
            CardView cardFreestyleId = ViewBindings.findChildViewById(rootView, id);
            if (cardFreestyleId == null) {
                break missing;
            }
            id = R.id.card_layout_id;
            CardView cardLayoutId = ViewBindings.findChildViewById(rootView, id);
            if (cardLayoutId == null) {
                break missing;
            }
            id = R.id.card_effect_id;
            CardView cardEffectId = ViewBindings.findChildViewById(rootView, id);
            if (cardEffectId == null) {
                break missing;
            }
            id = R.id.btn_add_photo;
            TextView btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPhoto == null) {
                break missing;
            }
            id = R.id.my_collage;
            TextView myCollage = ViewBindings.findChildViewById(rootView, id);
            if (myCollage == null) {
                break missing;
            }
            id = R.id.sticker_store;
            TextView stickerStore = ViewBindings.findChildViewById(rootView, id);
            if (stickerStore == null) {
                break missing;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missing;
            }
            id = R.id.fab_select_photo;
            FloatingActionButton fabSelectPhoto = ViewBindings.findChildViewById(rootView, id);
            if (fabSelectPhoto == null) {
                break missing;
            }
            // Reached only when all ten lookups succeeded.
            return new ActivityStartBinding((LinearLayout) rootView, itemView, cardCollageId, cardFreestyleId, cardLayoutId, cardEffectId, btnAddPhoto, myCollage, stickerStore, recyclerView, fabSelectPhoto);
        }
        // Reached only through a break out of the labelled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
