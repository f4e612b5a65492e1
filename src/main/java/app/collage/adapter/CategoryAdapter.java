/*
 * Shows one row per category, each a CategoryView titled with the category name and holding a
 * nested CategoryChildAdapter built from that category's image paths. Row data lives in the data
 * pair: index i of the first list is a category name and index i of the second list is that
 * category's paths. CategoryView is registered as the child adapter's listener and takes this
 * adapter as its ItemSelectListener. onItemSelected then passes the category and path on to
 * listener.
 */
package app.collage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.velnonor.jallario.view.CategoryView;
import com.photo_lab.collage_maker.R;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter implements CategoryView.ItemSelectListener {

    /**
     * Passed to every CategoryChildAdapter as its imageSize, so it is the pixel width of each
     * child tile, not an index; e.g. 300 gives 300-by-200 tiles. It is read at bind time, so a
     * change shows only in rows bound afterwards.
     */
    public int selectedPosition;

    public @Nullable
    CategoryAdapter.OnImageSelectedListener listener;

    // category names paired with the image paths of each category
    public kotlin.Pair<? extends List<String>, ? extends List<List<String>>> data = new kotlin.Pair<>(new ArrayList<>(), new ArrayList<>());


    @Override
    public void onItemSelected(String category, String imagePath) {
        // Copied to a local so the null check and the call use the same reference; with no
        // listener the selection is dropped.
        CategoryAdapter.OnImageSelectedListener onImageSelectedListener = this.listener;
        if (onImageSelectedListener != null) {
            onImageSelectedListener.onImageSelected(category, imagePath);
        }

    }

    @Override
    public int getItemCount() {
        return this.data.getFirst().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        String bgCategory = this.data.getFirst().get(position);
        // The row count comes from data.first alone, so data.second needs at least as many entries or this
        // get throws IndexOutOfBoundsException.
        List<String> categoryItem = data.getSecond().get(position);
        int itemSize = this.selectedPosition;
        CategoryView categoryView = categoryHolder.categoryView;
        TextView categoryTitle = categoryView.titleView;
        categoryTitle.setText(bgCategory);
        TextView categorySubTitle = categoryView.subcategoryTitleView;
        categorySubTitle.setText("Celebrate With These amazing assets!");
        // A fresh child adapter is built on every bind, so a recycled row never keeps the previous
        // category's images. It is also stored on the view so its listener can be set below.
        CategoryChildAdapter childAdapter = categoryView.categoryChildAdapter = new CategoryChildAdapter(bgCategory, categoryItem, itemSize);
        RecyclerView categoryRecyclerView = categoryView.recyclerView;
        categoryRecyclerView.setAdapter(childAdapter);
        categoryRecyclerView.setHasFixedSize(true);
        // The CategoryView becomes the child adapter's listener, which links item clicks in the
        // nested list back toward this adapter.
        categoryView.categoryChildAdapter.listener = categoryView;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_view, parent, false);
        CategoryView categoryView = (CategoryView) itemView.findViewById(R.id.categoryView);
        // Registered once per created view rather than per bind, because the same adapter instance
        // serves every rebind of that view.
        categoryView.setListener(this);
        return new CategoryViewHolder(categoryView);
    }


    public interface OnImageSelectedListener {
        void onImageSelected(String bgCategory, String imagePath);
    }

    public static final class CategoryViewHolder extends ViewHolder {
        public final CategoryView categoryView;

        public CategoryViewHolder(CategoryView categoryView) {
            // The view is not attached yet, so getRootView returns the top of the freshly inflated
            // layout, and that becomes the holder's item view.
            super(categoryView.getRootView());
            this.categoryView = categoryView;
        }


    }

}
