/*
 * Lists font asset paths, showing each name in its own typeface and highlighting the selected
 * font. The label is the path with .ttf and fonts/ removed, the typeface is loaded from the assets
 * by the full path, and each text view gets a FontClickListener with the path and position.
 * selectedPosition is compared on every bind, so the caller must rebind after changing it.
 */
package app.collage.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.velnonor.jallario.view.FontView;
import com.photo_lab.collage_maker.R;

import collage.FontClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FontAdapter extends RecyclerView.Adapter {

    public @Nullable
    FontAdapter.OnFontSelectedListener listener;

    public List<String> fonts = new ArrayList<>();

    /**
     * -1 matches no row, so every font shows the unselected color until one is chosen.
     */
    public int selectedPosition = -1;

    @Override
    public int getItemCount() {
        Collection<String> fontList = this.fonts;
        boolean isEmpty;
        if (fontList != null && !fontList.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        return isEmpty ? 0 : this.fonts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FontViewHolder fontHolder = (FontViewHolder) holder;
        String fontPath = this.fonts.get(position);
        FontView fontView = fontHolder.fontView;
        TextView fontTextView = fontView.fontTextView;
        if (fontTextView != null) {
            // E.g. fonts/Roboto.ttf becomes fonts/Roboto and then Roboto; every occurrence is
            // replaced, case-sensitively.
            fontTextView.setText(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(fontPath, ".ttf", "", false), "fonts/", "", false));
            // A new Typeface is created from the asset on every bind, and a path with no matching
            // asset makes createFromAsset throw.
            fontTextView.setTypeface(Typeface.createFromAsset(fontTextView.getContext().getAssets(), fontPath));
        }
        // This is the same view as fontTextView, checked again before the click listener is set.
        View clickView = fontView.fontTextView;
        if (clickView != null) {
            clickView.setOnClickListener(new FontClickListener(fontView, fontPath, position));
        }
        // cyan for the selected font, black otherwise
        fontView.setFontColor(selectedPosition == position ? -16711681 : -16777216);

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_view, parent, false);
        View fontItem = itemView.findViewById(R.id.fontView);
        FontView fontView = (FontView) fontItem;
        // The FontView keeps this adapter as its listener for the life of the holder.
        fontView.setListener(this);
        return (ViewHolder) (new FontAdapter.FontViewHolder(fontView));
    }


    public interface OnFontSelectedListener {
        void onFontSelected(String fontName);
    }

    public static final class FontViewHolder extends ViewHolder {
        public final FontView fontView;

        public FontViewHolder(FontView fontView) {
            super(fontView.getRootView());
            this.fontView = fontView;
        }

    }
}
