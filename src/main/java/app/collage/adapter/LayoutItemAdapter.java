/*
 * Adapter over an array of layout item strings, where each row is a LayoutItemView that takes this
 * adapter as its ItemListener. A selection reaches onItemSelected and is forwarded to listener as
 * a bare onLayoutSelected call, without the position. The holder keeps no reference to its view.
 */
package app.collage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.velnonor.jallario.view.LayoutItemView;
import com.photo_lab.collage_maker.R;

public final class LayoutItemAdapter extends RecyclerView.Adapter implements LayoutItemView.ItemListener {

    /**
     * Final, so its length, and with it the row count, is fixed when the adapter is built.
     */
    public final @NonNull
    String[] items = new String[0];

    public OnLayoutSelectedListener listener;

    @Override
    public void onItemSelected(int position) {
        // The position is not passed on, so listeners learn only that some layout was chosen.
        if (this.listener != null) this.listener.onLayoutSelected();
    }

    @Override
    public int getItemCount() {
        String[] itemArray = this.items;
        boolean isEmpty;
        if (itemArray != null && itemArray.length != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        return isEmpty ? 0 : this.items.length;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LayoutItemAdapter.LayoutItemViewHolder itemHolder = (LayoutItemAdapter.LayoutItemViewHolder) holder;
        String item = this.items[position];

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.layout_item_view, parent, false);
        LayoutItemView layoutItemView = (LayoutItemView) itemView.findViewById(R.id.bg_item_view);
        layoutItemView.setListener(this);

        return (ViewHolder) (new LayoutItemAdapter.LayoutItemViewHolder(layoutItemView));
    }

    public LayoutItemAdapter(@NonNull Activity context) {
    }


    public interface OnLayoutSelectedListener {
        void onLayoutSelected();
    }

    public static final class LayoutItemViewHolder extends ViewHolder {

        public LayoutItemViewHolder(@NonNull LayoutItemView layoutItemView) {
            // getRootView on the still unattached view yields the top of the inflated
            // layout_item_view.
            super(layoutItemView.getRootView());
        }

    }


}
