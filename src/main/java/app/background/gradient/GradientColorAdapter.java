/*
 * Shows a list of gradient strings as GradientColorView items in a RecyclerView. Each created item
 * view gets this adapter as its listener, so picking a gradient in any item comes back through
 * onGradientSelected and is passed on to the OnColorSelectedListener, if one is set.
 */
package app.background.gradient;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velnonor.jallario.view.GradientColorView;
import com.photo_lab.collage_maker.R;

import java.util.List;

import kotlin.collections.EmptyList;

public final class GradientColorAdapter extends RecyclerView.Adapter<GradientColorAdapter.GradientViewHolder> implements GradientColorView.GradientListener {
    @Override
    public void onBindViewHolder(GradientViewHolder holder, int position) {
        // The position indexes colors directly, so the list must still match the count the adapter
        // last reported.
        String gradientItem = this.colors.get(position);
        holder.gradientView.setGradientItem(gradientItem);
    }

    /**
     * Public and reassignable; it starts empty, so the adapter shows no items until a list is
     * assigned.
     */
    public List<String> colors = EmptyList.INSTANCE;
    public OnColorSelectedListener listener;

    @Override
    public GradientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GradientColorView view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gradient_color_view, parent, false)
                .findViewById(R.id.view_gradient_color);
        // A single adapter instance listens to every item view and relays each selection outward.
        view.setListener(this);
        return new GradientViewHolder(view);
    }

    @Override
    public void onGradientSelected(String linearGradient) {
        // Read into a local once, so the null check and the call use the same reference.
        OnColorSelectedListener listener = this.listener;
        if (listener != null) {
            listener.onColorSelected(linearGradient);
        }
    }

    @Override
    public int getItemCount() {
        List<String> list = this.colors;
        // A null list counts as 0 items, the same as an empty one; three gradients give three
        // items.
        return list != null && !list.isEmpty() ? list.size() : 0;
    }

    public static final class GradientViewHolder extends RecyclerView.ViewHolder {

        public final GradientColorView gradientView;

        public GradientViewHolder(GradientColorView itemView) {
            // The holder's item view is the top of the inflated hierarchy, while gradientView
            // keeps the inner view used for binding.
            super(itemView.getRootView());
            this.gradientView = itemView;
        }

    }

    public interface OnColorSelectedListener {
        void onColorSelected(String gradient);
    }
}
