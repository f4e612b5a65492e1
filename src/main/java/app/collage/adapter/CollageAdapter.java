/*
 * Shows one collage layout per row by handing each list of CollagePiece to the row's JallaRio
 * view. Taps on a row's background view are reported to listener with the row position. Clicks go
 * through ItemClickListener, which holds this adapter and reads listener at click time, so a
 * listener set after binding still receives them. collageList is final and kept as given, so the
 * adapter sees changes its owner makes to that list once it is notified.
 */
package app.collage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.velnonor.jallario.collage_base.features.JallaRio;
import com.photo_lab.collage_maker.R;

import app.collage.model.CollagePiece;

import java.util.ArrayList;
import java.util.Objects;

public final class CollageAdapter extends RecyclerView.Adapter {
    @Nullable
    public OnCollageClickedListener listener;
    public final ArrayList<ArrayList<CollagePiece>> collageList;

    public CollageAdapter(ArrayList<ArrayList<CollagePiece>> collageList) {
        this.collageList = collageList;
    }

    @Override
    public int getItemCount() {
        return this.collageList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CollageAdapter.JallaRioHolder collageHolder = (CollageAdapter.JallaRioHolder) holder;
        ArrayList<CollagePiece> boxes = this.collageList.get(position);
        collageHolder.jallaRio.setCollage(boxes);

        // Handle the click listener for item view
        collageHolder.backgroundView.setOnClickListener(new ItemClickListener(position, this));

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_collage, parent, false);
        return (ViewHolder) (new JallaRioHolder(itemView));
    }

    public interface OnCollageClickedListener {
        void onCollageClicked(int position);
    }

    public static final class JallaRioHolder extends ViewHolder {
        @NonNull
        public final JallaRio jallaRio;

        @NonNull
        public final View backgroundView;

        public JallaRioHolder(@NonNull View view) {
            super(view);
            View found = view.findViewById(R.id.jallaRio_id);
            // Throws NullPointerException as soon as the holder is created if item_collage lacks
            // either id, rather than failing later at bind time.
            Objects.requireNonNull(found);
            // If the view with this id is not a JallaRio, this cast throws ClassCastException.
            this.jallaRio = (JallaRio) found;
            found = view.findViewById(R.id.view_id);
            Objects.requireNonNull(found);
            this.backgroundView = found;
        }
    }
}
