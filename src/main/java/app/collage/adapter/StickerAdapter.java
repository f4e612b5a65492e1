/*
 * Shows sticker-pack rows and tracks which one is selected. Each StickerView created here reports
 * back through onStickerPackSelected, which stores the index, passes the pack string to listener
 * and rebinds every row. onBindViewHolder then colors the selected row differently from the rest,
 * and items supplies the string handed to each row's click listener.
 */
package app.collage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnonor.jallario.view.StickerView;
import com.photo_lab.collage_maker.R;

import java.util.ArrayList;
import java.util.List;

import collage.DialogOrStickerClickListener;

public final class StickerAdapter extends RecyclerView.Adapter
        implements StickerView.StickerPackListener {

    public List<String> items = new ArrayList<>();
    /**
     * -1 matches no position, so no row is highlighted until a pack is chosen.
     */
    public int selectedIndex = -1;
    public OnStickerSelectedListener listener;

    public interface OnStickerSelectedListener {
        void onStickerSelected(String string);
    }

    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final StickerView view;

        public StickerViewHolder(StickerView stickerView) {
            super(stickerView.getRootView());
            this.view = stickerView;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.sticker_view, parent, false);
        View findViewById = view.findViewById(R.id.stickerView);
        StickerView stickerView = (StickerView) findViewById;
        stickerView.setListener(this);
        return new StickerViewHolder(stickerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerViewHolder holder = (StickerViewHolder) viewHolder;
        // Although named font, this item string is what the row's click listener receives as its
        // value.
        String font = this.items.get(position);
        StickerView stickerView = holder.view;
        TextView packNameText = stickerView.packNameText;
        if (packNameText != null) {
            // Every row shows the same fixed label, whatever its item.
            packNameText.setText("Starter Pack");
        }
        View packNameView = stickerView.packNameText;
        if (packNameView != null) {
            // The view, the item string, the position and the constant 1 are all handed to the
            // listener on the name text.
            packNameView.setOnClickListener(new DialogOrStickerClickListener(stickerView, font, position, 1));
        }
        // The selected row gets the first color and all other rows the second, so the highlight
        // moves only when rows are rebound.
        stickerView.setFontColor(this.selectedIndex == position ? -16711681 : -16777216);
    }

    @Override
    public int getItemCount() {
        if (this.items == null || this.items.isEmpty()) {
            return 0;
        }
        return this.items.size();
    }

    @Override // com.velnonor.jallario.view.StickerView.StickerPackListener
    public void onStickerPackSelected(String stickerPack, int index) {
        this.selectedIndex = index;
        OnStickerSelectedListener onStickerSelectedListener = this.listener;
        if (onStickerSelectedListener != null) {
            onStickerSelectedListener.onStickerSelected(stickerPack);
        }
        // A full rebind is used because the previous selected index is overwritten without being
        // kept, so both the old and the new row must be redrawn.
        notifyDataSetChanged();
    }
}
