/*
 * Adapter for category views whose selections are forwarded to listener. Each DialogCategoryView
 * is created with this adapter as its listener, so a click arrives in onCategorySelected along
 * with the previous and new positions. The adapter passes the category name on and refreshes only
 * those two rows. The list is the shared empty list and getItemCount reports zero, so RecyclerView
 * binds no rows.
 */
package app.collage.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velnonor.jallario.view.DialogCategoryView;
import com.photo_lab.collage_maker.R;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

public final class CategoryAdapter extends RecyclerView.Adapter
        implements DialogCategoryView.CategorySelectListener {

    /**
     * The holder keeps no reference to the category view and only wraps its root.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder(DialogCategoryView dialogCategoryView) {
            super(dialogCategoryView.getRootView());
        }
    }

    public final EmptyList categories = EmptyList.INSTANCE;
    public OnCategorySelectedListener listener;

    public CategoryAdapter() {
        new ArrayList<>();
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(String category);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.dialog_category_view, parent, false);
        View findViewById = view.findViewById(R.id.view_category);
        DialogCategoryView dialogCategoryView = (DialogCategoryView) findViewById;
        // Each category view reports clicks to this adapter, which lands in onCategorySelected.
        dialogCategoryView.setListener(this);
        return new CategoryViewHolder(dialogCategoryView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        this.categories.get(position);
        throw null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onCategorySelected(int previousPosition, int position, String category) {
        OnCategorySelectedListener onCategorySelectedListener = this.listener;
        if (onCategorySelectedListener != null) {
            onCategorySelectedListener.onCategorySelected(category);
        }
        // Only the previously and newly selected rows are rebound rather than the whole list; when
        // both positions are equal, the same row is simply notified twice.
        notifyItemChanged(previousPosition);
        notifyItemChanged(position);
    }
}
