/*
 * Shows collage layouts for selection and highlights the chosen one. Each row's CollageItemView
 * takes this adapter as its RowClickListener. A tap reaches onRowClick, which records the
 * position, tells listener, and rebinds every row so that only the row matching selectedPosition
 * gets the selected background. collageList is replaced as a whole through setCollageList, which
 * also rebinds.
 */
package app.collage.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.velnonor.jallario.collage_base.features.JallaRio;
import com.velnonor.jallario.view.CollageItemView;
import com.photo_lab.collage_maker.R;

import collage.ViewClickListener;
import app.collage.model.CollagePiece;

import java.util.ArrayList;
import java.util.Collection;

public final class CollageSelectionAdapter extends RecyclerView.Adapter implements CollageItemView.RowClickListener {

    @Override
    public void onRowClick(int pos) {
        // Stored before the rebind below so onBindViewHolder can draw the new highlight; the
        // previously selected row loses its highlight in the same pass.
        this.selectedPosition = pos;
        Log.d("collageselection", "onCollageSelected: " + pos);
        if (this.listener != null) this.listener.onCollageSelected(pos);

        // A full rebind is needed because both the old and the new selected rows must be redrawn,
        // and the old index is not kept.
        this.notifyDataSetChanged();
    }

    public OnCollageSelectedListener listener;

    public ArrayList<ArrayList<CollagePiece>> collageList = new ArrayList<>();

    /**
     * -1 matches no position, so nothing is highlighted until a row is tapped.
     */
    public int selectedPosition = -1;

    @Override
    public int getItemCount() {
        Collection<ArrayList<CollagePiece>> collages = this.collageList;
        boolean isEmpty;
        if (collages != null && !collages.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        return isEmpty ? 0 : this.collageList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CollageSelectionViewHolder collageHolder = (CollageSelectionViewHolder) holder;
        ArrayList<CollagePiece> collagePieces = this.collageList.get(position);
        CollageItemView collageItemView = collageHolder.collageItemView;
        Log.d("collageselection", "setCollageItem: " + position);
        JallaRio jallaRio = collageItemView.jallaRio;
        // The JallaRio and the click area are null-checked; if either is missing, that part of the
        // row is simply left unset.
        if (jallaRio != null) {
            jallaRio.setCollage(collagePieces);
        }
        View itemClickView = collageItemView.collageLayout;
        if (itemClickView != null) {
            itemClickView.setOnClickListener(new ViewClickListener(collageItemView, position, 0));
        }
        // Every row is set to one drawable or the other, so a recycled view never keeps a stale
        // highlight.
        collageItemView.setBackgroundResource(this.selectedPosition == position ? R.drawable.selected_font_drawable : R.drawable.deselected_drawable);

    }

    @SuppressLint("NotifyDataSetChanged")
    public void setCollageList(ArrayList<ArrayList<CollagePiece>> collageList) {
        this.collageList = collageList;
        // collageList must not be null, because its size is read for the log after the field has
        // been replaced.
        Log.d("collageList", "setCollageList: " + collageList.size());
        this.notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.collage_view, parent, false);
        CollageItemView collageItemView = (CollageItemView) itemView.findViewById(R.id.collage_view);
        collageItemView.setListener(this);

        return (ViewHolder) (new CollageSelectionViewHolder(collageItemView));
    }


    public interface OnCollageSelectedListener {
        void onCollageSelected(int position);
    }


    public static final class CollageSelectionViewHolder extends ViewHolder {

        public final CollageItemView collageItemView;

        public CollageSelectionViewHolder(CollageItemView collageItemView) {
            super(collageItemView.getRootView());
            this.collageItemView = collageItemView;
        }

    }
}
