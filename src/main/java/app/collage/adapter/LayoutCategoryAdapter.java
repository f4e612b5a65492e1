/*
 * Shows layout categories as named chips and highlights the one whose index is stored under
 * SET_POSITION in the view's shared preferences. Names are set through setNames or the categories
 * field and appear after refresh. Each chip's name view gets a ViewClickListener, and the
 * LayoutCategoryView reports a choice through onCategorySelected. That tells listener the category
 * changed and rebinds every chip so the highlight follows the stored position.
 */
package app.collage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;
import com.velnonor.jallario.view.LayoutCategoryView;
import com.photo_lab.collage_maker.R;

import collage.ViewClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LayoutCategoryAdapter extends RecyclerView.Adapter implements LayoutCategoryView.CategoryListener {

    public LayoutCategoryAdapter.OnCategoryChangedListener listener;

    /**
     * Declared non-null, but getItemCount still treats null as an empty list.
     */
    public @NonNull
    List<String> categories = new ArrayList<>();

    /**
     * The name ScreenInitTask sets the categories by.
     */
    public List<String> getNames() {
        return this.categories;
    }

    public void setNames(@NonNull List<String> names) {
        // Only swaps the reference; call refresh afterwards, since nothing is rebound here.
        this.categories = names;
    }

    /**
     * Rebinds every chip after the names are set.
     */
    public void refresh() {
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        Collection<String> categoryList = this.categories;
        boolean isEmpty;
        if (categoryList != null && !categoryList.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        return isEmpty ? 0 : this.categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LayoutCategoryAdapter.LayoutCategoryViewHolder categoryHolder = (LayoutCategoryAdapter.LayoutCategoryViewHolder) holder;
        LayoutCategoryView categoryView = categoryHolder.layoutCategoryView;
        // the stored position marks the selected category
        if (categoryView.getDefaultSharedPref().sharedPreferences.getInt("SET_POSITION", 0) == position) {
            TextView bgCategoryName = categoryView.bgCategoryName;
            bgCategoryName.setTextColor(-1);
            MaterialCardView bgCategoryNameCard = categoryView.bgCategoryNameCard;
            bgCategoryNameCard.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(categoryView.getContext(), R.color.blue_900));
        } else {
            // Each setter runs twice in this branch and the later call wins, so an unselected chip
            // ends up with categoryColor behind canvasColor text.
            MaterialCardView bgCategoryNameCard = categoryView.bgCategoryNameCard;
            bgCategoryNameCard.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(categoryView.getContext(), R.color.transparent));
            TextView bgCategoryName = categoryView.bgCategoryName;
            bgCategoryName.setTextColor(androidx.core.content.ContextCompat.getColor(categoryView.getContext(), R.color.strokeColor));
            bgCategoryNameCard.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(categoryView.getContext(), R.color.categoryColor));
            bgCategoryName.setTextColor(androidx.core.content.ContextCompat.getColor(categoryView.getContext(), R.color.canvasColor));
        }
        View nameView = categoryView.bgCategoryName;
        // The same ViewClickListener type serves CollageSelectionAdapter rows, with 0 as the last
        // argument.
        nameView.setOnClickListener(new ViewClickListener(categoryView, position, 1));

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.layout_category_view, parent, false);
        LayoutCategoryView categoryView = (LayoutCategoryView) itemView.findViewById(R.id.bg_category_view);
        categoryView.setListener(this);

        return (ViewHolder) (new LayoutCategoryAdapter.LayoutCategoryViewHolder(categoryView));

    }


    public interface OnCategoryChangedListener {
        void onCategoryChanged();
    }

    public static final class LayoutCategoryViewHolder extends ViewHolder {
        @NonNull
        public final LayoutCategoryView layoutCategoryView;

        public LayoutCategoryViewHolder(@NonNull LayoutCategoryView layoutCategoryView) {
            super(layoutCategoryView.getRootView());
            this.layoutCategoryView = layoutCategoryView;
        }

    }


    @Override
    public void onCategorySelected(int pos) {
        // pos is not stored here; the listener is told first, then every chip rebinds from
        // whatever SET_POSITION holds at that moment.
        if (this.listener != null) this.listener.onCategoryChanged();
        this.notifyDataSetChanged();
    }
}
