/*
 * Shows a list of gradient strings in a RecyclerView, binding each one to a BackGroundImageView,
 * and passes a selected gradient on to an optional listener. Each created view registers this
 * adapter as its GradientListener, so a selection travels from the view through onGradientSelected
 * to GradientSelectListener. getItemCount and onBindViewHolder both read the gradients field,
 * which starts empty.
 */
package app.collage.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velnonor.jallario.view.BackGroundImageView;
import com.photo_lab.collage_maker.R;

import java.util.List;

import kotlin.collections.EmptyList;

public final class GradientAdapter extends RecyclerView.Adapter implements BackGroundImageView.GradientListener {
    /**
     * When null, selections are dropped silently.
     */
    public GradientSelectListener listener;
    /**
     * Starts as the shared empty list, so the count is zero before any data is set.
     */
    public List<String> gradients = EmptyList.INSTANCE;

    public interface GradientSelectListener {
        void onGradientSelected(String gradient);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.background_image_view, parent, false);
        BackGroundImageView backGroundImageView = (BackGroundImageView) inflate.findViewById(R.id.view_background_image);
        backGroundImageView.setListener(this);
        GradientViewHolder gradientViewHolder = new GradientViewHolder(backGroundImageView);
        return gradientViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        GradientViewHolder gradientViewHolder = (GradientViewHolder) holder;
        // Position i indexes gradients directly, so i must be below the list's current size.
        String gradient = this.gradients.get(i);
        gradientViewHolder.imageView.setGradientItem(gradient);
    }

    @Override
    public final void onGradientSelected(String gradient) {
        GradientSelectListener gradientSelectListener = this.listener;
        if (gradientSelectListener != null) {
            gradientSelectListener.onGradientSelected(gradient);
        }
    }

    @Override
    public final int getItemCount() {
        List<String> list = this.gradients;
        // A null list counts as zero items instead of throwing; for example, gradients set to null
        // gives 0, and three gradients give 3.
        return (list != null && !list.isEmpty()) ? this.gradients.size() : 0;
    }

    public static final class GradientViewHolder extends RecyclerView.ViewHolder {
        public final BackGroundImageView imageView;

        public GradientViewHolder(BackGroundImageView backGroundImageView) {
            // The holder's item view is the image view's root view, which may be a parent of the
            // image view.
            super(backGroundImageView.getRootView());
            this.imageView = backGroundImageView;
        }
    }
}
