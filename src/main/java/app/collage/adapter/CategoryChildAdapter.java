/*
 * Binds one category's images as fixed-size tiles and reports taps on them. Each item string is
 * read according to the category: for Solid Colors it is a color string painted onto the card, for
 * Gradient Colors it is an asset file name under Gradient Colors, and otherwise it is a file name
 * under allResource/<category>. Asset images are decoded by Glide into targets that fill the tile.
 * CategoryChildView reports clicks through onCategoryItemClick, which forwards the category and
 * path to listener; category, imagePaths and imageSize are fixed at construction.
 */
package app.collage.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.Glide;
import com.velnonor.jallario.view.CategoryChildView;
import com.photo_lab.collage_maker.R;

import collage.CategoryChildBackgroundTarget;
import collage.CategoryChildPreviewTarget;
import collage.CategoryClickListener;

import java.util.Collection;
import java.util.List;

public final class CategoryChildAdapter extends RecyclerView.Adapter implements CategoryChildView.CategoryItemListener {

    public final String category;

    public final List<String> imagePaths;
    /**
     * Tile width in pixels; the tile height is derived from it in onBindViewHolder.
     */
    public final int imageSize;
    public @Nullable
    CategoryChildAdapter.OnChildImageSelectedListener listener;

    @Override
    public void onCategoryItemClick(String category, String imagePath) {
        // Read into a local so the check and the call see the same reference; with no listener the
        // click is ignored.
        CategoryChildAdapter.OnChildImageSelectedListener onImageSelectedListener = this.listener;
        if (onImageSelectedListener != null) {
            onImageSelectedListener.onImageSelected(category, imagePath);
        }
    }

    @Override
    public int getItemCount() {
        Collection<String> paths = this.imagePaths;
        boolean isEmpty;
        // A null list counts as empty, so RecyclerView never calls onBindViewHolder while
        // imagePaths is null.
        if (paths != null && !paths.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        return isEmpty ? 0 : this.imagePaths.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_child_view, parent, false);
        CategoryChildView childView = (CategoryChildView) itemView.findViewById(R.id.categoryChildView);
        childView.setListener(this);
        return (ViewHolder) (new CategoryChildAdapter.CategoryChildViewHolder(childView));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryChildViewHolder categoryHolder = (CategoryChildViewHolder) holder;
        String imagePath = this.imagePaths.get(position);
        CategoryChildView categoryChildView = categoryHolder.childView;
        String category = this.category;
        View rootLayout = categoryChildView.rootLayout;
        int width = this.imageSize;
        // items are shown in a 3:2 ratio
        int height = width * 2 / 3;
        // The outer layout and the card get the same size; e.g. imageSize 500 gives 500 by 333,
        // since 1000 / 3 truncates.
        rootLayout.setLayoutParams(new ConstraintLayout.LayoutParams(width, height));
        View cardRootLayout = categoryChildView.layoutCardRoot;
        cardRootLayout.setLayoutParams(new ConstraintLayout.LayoutParams(width, height));
        // Putting the constant first means a null category does not throw here and falls through
        // to the last branch.
        if ("Solid Colors".equals(category)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as a file name placed in this category.
            int parseColor = Color.parseColor(imagePath);
            CardView cardImage = categoryChildView.cardImage;
            cardImage.setCardBackgroundColor(parseColor);
        } else if ("Gradient Colors".equals(category)) {
            // imagePath is reassigned to the full asset URI, so the click listener set below
            // receives the URI rather than the bare file name.
            imagePath = "file:///android_asset/Gradient Colors/".concat(imagePath);
            // override(300, 300) makes Glide decode every preview at that size, whatever imageSize
            // is.
            Glide.with(categoryChildView.getContext()).asBitmap().override(300, 300)
                    .load(Uri.parse(imagePath))
                    .into(new CategoryChildBackgroundTarget(categoryChildView));
        } else {
            imagePath = "file:///android_asset/allResource/" + category + "/" + imagePath;
            Glide.with(categoryChildView.getContext()).asBitmap().override(300, 300)
                    .load(Uri.parse(imagePath))
                    .into(new CategoryChildPreviewTarget(categoryChildView));
        }
        View backgroundImage = categoryChildView.backgroundImage;
        // For Solid Colors the listener gets the raw color string; for the other categories it
        // gets the asset URI built above.
        backgroundImage.setOnClickListener(new CategoryClickListener(categoryChildView, category, imagePath));
    }

    public CategoryChildAdapter(String category, List<String> imagePaths, int imageSize) {
        this.category = category;
        this.imagePaths = imagePaths;
        this.imageSize = imageSize;
    }


    public interface OnChildImageSelectedListener {
        void onImageSelected(String category, String imagePath);
    }


    public static final class CategoryChildViewHolder extends ViewHolder {
        public final CategoryChildView childView;

        public CategoryChildViewHolder(CategoryChildView childView) {
            super(childView.getRootView());
            this.childView = childView;
        }


    }
}
