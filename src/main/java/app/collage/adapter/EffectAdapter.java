/*
 * Lists effect paths, handing each one to its EffectView to display, and forwards the path of a
 * tapped effect to listener. The adapter registers itself as each EffectView's click listener when
 * the view is created, so onEffectClick is the single route from any row to listener. effects is a
 * public field with no setter; after replacing or editing it, call refresh to rebind.
 */
package app.collage.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.velnonor.jallario.view.EffectView;
import com.photo_lab.collage_maker.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class EffectAdapter extends RecyclerView.Adapter implements EffectView.EffectClickListener {

    /**
     * May be null; onEffectClick then only logs.
     */
    public EffectAdapter.OnEffectSelectedListener listener;

    public List<String> effects = new ArrayList<>();

    @Override
    public final void onEffectClick(String effectPath) {
        Log.d("EffectBottom", "onEffectSelected: called");
        EffectAdapter.OnEffectSelectedListener onEffectSelectedListener = this.listener;
        if (onEffectSelectedListener != null) {
            onEffectSelectedListener.onEffectSelected(effectPath);
        }
    }

    @Override
    public int getItemCount() {
        Collection<String> effectList = this.effects;
        boolean isEmpty;
        // A null list counts as empty, so onBindViewHolder is never reached while effects is null.
        if (effectList != null && !effectList.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        return isEmpty ? 0 : this.effects.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EffectViewHolder effectHolder = (EffectViewHolder) holder;
        String effectPath = this.effects.get(position);
        // Binding only passes the path on; loading and drawing the effect happen inside
        // EffectView.
        effectHolder.effectView.setEffectItem(effectPath);

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.effect_view, parent, false);
        EffectView effectView = (EffectView) itemView.findViewById(R.id.effectView);
        effectView.setListener(this);


        return (ViewHolder) (new EffectAdapter.EffectViewHolder(effectView));
    }


    public interface OnEffectSelectedListener {
        void onEffectSelected(String effectPath);
    }

    public static final class EffectViewHolder extends ViewHolder {

        public final EffectView effectView;

        public EffectViewHolder(EffectView effectView) {
            super(effectView.getRootView());
            this.effectView = effectView;
        }
    }

    /**
     * Rebinds every row after the list was replaced.
     */
    public final void refresh() {
        // Every row is rebound because no changed positions are tracked.
        notifyDataSetChanged();
    }
}
