/*
 * Feeds a RecyclerView of aspect-ratio choices from two parallel lists, widths and heights.
 * onCreateViewHolder inflates a RatioView and makes this adapter its listener. onBindViewHolder
 * turns the height at each position into a "60: n" label reduced by the common divisor, picks an
 * icon by position, and attaches a RatioClickListener that carries the raw height value. Rows
 * appear only when both lists hold items, and refresh must be called after either list is replaced
 * so the rows are rebound.
 */
package app.collage.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnonor.jallario.view.RatioView;
import com.photo_lab.collage_maker.R;

import java.util.ArrayList;

import collage.RatioClickListener;

public final class RatioAdapter extends RecyclerView.Adapter {
    public OnRatioSelectedListener listener;

    /**
     * Only the size of widths matters here: it sets the row count, while heights supplies each
     * row's value, so heights needs at least as many entries as widths or binding throws
     * IndexOutOfBoundsException.
     */
    public ArrayList<Float> widths = new ArrayList<>();

    public ArrayList<Float> heights = new ArrayList<>();

    public static final class RatioViewHolder extends RecyclerView.ViewHolder {
        public final RatioView ratioView;

        public RatioViewHolder(RatioView ratioView) {
            // The holder's itemView is the root view returned by the RatioView, while the field
            // keeps the RatioView itself for binding.
            super(ratioView.getRootView());
            this.ratioView = ratioView;
        }
    }

    public interface OnRatioSelectedListener {
        void onRatioSelected(float value);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is passed
        // only so layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ratio_view, parent, false);
        View findViewById = view.findViewById(R.id.ratio_view);
        RatioView ratioView = (RatioView) findViewById;
        ratioView.setListener(this);
        return new RatioViewHolder(ratioView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RatioViewHolder holder = (RatioViewHolder) viewHolder;
        Float value = this.heights.get(i);
        float floatValue = value.floatValue();
        // The cast applies to floatValue before the multiplication, so the fraction is dropped
        // first: 1.5 gives 1 * 10 + 60 = 70.
        int height = (int) floatValue * 10 + 60;
        RatioView ratioView = holder.ratioView;

        // Reduce "60 : height" by the greatest common divisor
        int divisor = 1;
        // Keeps the largest d that divides both numbers: for height 90 the last common divisor
        // found is 30, giving "2: 3"; for height 60 it gives "1: 1".
        for (int d = 1; d <= 60 && d <= height; d++) {
            if (60 % d == 0 && height % d == 0) {
                divisor = d;
            }
        }
        String ratioText = 60 / divisor + ": " + height / divisor;

        // The icon depends only on position, not on the computed label; position 3 also replaces
        // the label with fixed text, and positions past 7 keep whatever icon the reused view
        // already had.
        switch (i) {
            case 0:
                ratioView.textWithRatioImage.setImageResource(R.drawable.ic_rectangle_1_1);
                break;
            case 1:
                ratioView.textWithRatioImage.setImageResource(R.drawable.ic_ratio_2_3);
                break;
            case 2:
                ratioView.textWithRatioImage.setImageResource(R.drawable.ic_ratio_1_2);
                break;
            case 3:
                ratioView.textWithRatioImage.setImageResource(R.drawable.ic_story_insta);
                ratioText = "Insta Story";
                break;
            case 4:
                ratioView.textWithRatioImage.setImageResource(R.drawable.ic_ratio_3_4);
                break;
            case 5:
                ratioView.textWithRatioImage.setImageResource(R.drawable.ic_rectangle_2_1);
                break;
            case 6:
                ratioView.textWithRatioImage.setImageResource(R.drawable.ic_ratio_2_3);
                break;
            case 7:
                ratioView.textWithRatioImage.setImageResource(R.drawable.ic_rectangle_1_1);
                break;
            default:
                break;
        }

        // Logs the greatest common divisor of 200 and 100
        int commonDivisor = 1;
        // Every value here is constant, so each bind logs the same number whatever the row.
        for (int d = 1; d <= 200 && d <= 100; d++) {
            if (200 % d == 0 && 100 % d == 0) {
                commonDivisor = d;
            }
        }
        Log.d("xyz", String.valueOf(commonDivisor));

        TextView ratioCard = ratioView.ratioText;
        ratioCard.setText(ratioText);
        View ratioLayout = ratioView.ratioLayout;
        // The click listener receives the unrounded height value and the position, not the label
        // text.
        ratioLayout.setOnClickListener(new RatioClickListener(ratioView, floatValue, i));
    }

    @Override
    public int getItemCount() {
        // If either list is null or empty there are no rows, even when the other list has items.
        if (this.widths == null || this.widths.isEmpty() || this.heights == null || this.heights.isEmpty()) {
            return 0;
        }
        return this.widths.size();
    }

    /**
     * Rebinds every row after the list was replaced.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
