/*
 * Shows sticker strings in a list where every 13th position has a separate view type, and maps
 * each adapter position back to an index in stickers. Both view types are built the same way, with
 * this adapter as the StickerItemView listener, so a sticker tap arrives in onStickerSelected and
 * is forwarded to listener. refresh must follow any replacement of stickers.
 */
package app.collage.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velnonor.jallario.view.StickerItemView;
import com.photo_lab.collage_maker.R;

import java.util.ArrayList;
import java.util.List;

public final class StickerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickerItemView.StickerListener {

    public static final class StickerItemViewHolder extends RecyclerView.ViewHolder {
        public final StickerItemView view;

        public StickerItemViewHolder(StickerItemView stickerItemView) {
            super(stickerItemView.getRootView());
            this.view = stickerItemView;
        }
    }

    /**
     * Used only by getItemCount, which adds one extra row for every full 12 stickers: 25 stickers
     * give 25 + 2 = 27 rows.
     */
    private static final int ADS_DISTANCE = 12;

    public List<String> stickers = new ArrayList<>();
    public OnStickerItemClickListener listener;

    public interface OnStickerItemClickListener {
        void onStickerItemClick(String string);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StickerItemViewHolder stickerItemViewHolder;

        // Type 0 and type 1 inflate the same layout with the same listener, so the view type only
        // separates the holders into different recycling pools.
        if (viewType == 0) {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.sticker_item_view, parent, false);
            View findViewById = view.findViewById(R.id.view_sticker_item);
            StickerItemView stickerItemView = (StickerItemView) findViewById;
            stickerItemView.setListener(this);
            stickerItemViewHolder = new StickerItemViewHolder(stickerItemView);
        } else {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.sticker_item_view, parent, false);
            View findViewById = view.findViewById(R.id.view_sticker_item);
            StickerItemView stickerItemView = (StickerItemView) findViewById;
            stickerItemView.setListener(this);
            stickerItemViewHolder = new StickerItemViewHolder(stickerItemView);
        }
        return stickerItemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // One slot is skipped for every 13 positions
        if (getItemViewType(position) == 0) {
            if (holder instanceof StickerItemViewHolder) {
                // (position + 1) / 13 counts the type-0 slots up to and including this position:
                // position 12 maps to index 11, 13 to 12 and 25 to 23. Positions 11 and 12 both
                // map to index 11, so a type-0 slot shows the same sticker as the row before it.
                String sticker = this.stickers.get(position - (position + 1) / 13);
                ((StickerItemViewHolder) holder).view.setSticker(sticker);
            }
        } else if (holder instanceof StickerItemViewHolder) {
            String sticker = this.stickers.get(position - (position + 1) / 13);
            ((StickerItemViewHolder) holder).view.setSticker(sticker);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 falls on positions 12, 25, 38 and so on; every other position is type 1.
        return (position + 1) % 13 == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        if(stickers.size() > 0){
            return stickers.size() + (stickers.size() / ADS_DISTANCE);
        }
        return 0;
    }

    @Override
    public void onStickerSelected(String sticker) {
        OnStickerItemClickListener onStickerItemClickListener = this.listener;
        if (onStickerItemClickListener != null) {
            onStickerItemClickListener.onStickerItemClick(sticker);
        }
    }

    /**
     * Rebinds every row after the list was replaced.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
