/*
 * Shows a row of color swatches and marks one as selected with a thicker stroke. Each swatch's
 * card gets a ColorClickListener carrying the color and its position, and each ColorView gets this
 * adapter as its listener. colors is replaced through setColors, which keeps the caller's list, or
 * through submitList, which copies it; both rebind every row.
 */
package app.collage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;
import com.velnonor.jallario.view.ColorView;
import com.photo_lab.collage_maker.R;

import collage.ColorClickListener;

import java.util.ArrayList;
import java.util.Collection;

public final class ColorAdapter extends RecyclerView.Adapter {

    /**
     * Starts at 0, so the first swatch is drawn as selected before any choice is made. Nothing
     * here notifies on a change, so the caller must rebind after setting it; e.g. with 3, row 3
     * gets stroke 10 and every other row gets 2.
     */
    public int selectedPosition;

    public @Nullable
    ColorAdapter.OnColorSelectedListener listener;

    public ArrayList<Integer> colors = new ArrayList<>();

    public ColorAdapter() {
    }

    @Override
    public int getItemCount() {
        Collection<Integer> colorList = this.colors;
        boolean isEmpty;
        if (colorList != null && !colorList.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        return isEmpty ? 0 : this.colors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ColorViewHolder colorHolder = (ColorViewHolder) holder;
        // Unboxing the Integer throws NullPointerException if the list holds a null.
        int color = this.colors.get(position);
        ColorView colorView = colorHolder.colorView;
        MaterialCardView textColorCard = colorView.textColorCard;
        textColorCard.setCardBackgroundColor(color);
        textColorCard.setOnClickListener(new ColorClickListener(colorView, color, position));
        // thicker stroke marks the selected color
        colorView.setStroke(selectedPosition == position ? 10 : 2);

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_view, parent, false);
        ColorView colorView = (ColorView) itemView.findViewById(R.id.color_view);
        colorView.setListener(this);

        return (ViewHolder) (new ColorViewHolder(colorView));
    }

    public final void setColors(ArrayList<Integer> colors) {
        // The list is kept by reference, so later edits by the caller show only after another
        // notify.
        this.colors = colors;
        this.notifyDataSetChanged();
    }


    public interface OnColorSelectedListener {
        void onColorSelected(int pos);
    }


    public static final class ColorViewHolder extends ViewHolder {

        public final ColorView colorView;

        public ColorViewHolder(ColorView colorView) {
            super(colorView.getRootView());
            this.colorView = colorView;
        }

    }

    /**
     * Shows a new list of colours; the list is copied, so the caller may keep changing its own.
     */
    public final void submitList(java.util.List<Integer> colors) {
        setColors(new ArrayList<>(colors));
    }
}
