package app.ui.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.ext.adapter.HonorOutfitView;

/**
 * Holder that keeps the HonorOutfitView it wraps, so binding can set the image URL without a view
 * lookup.
 */
public final class UrlViewHolder extends RecyclerView.ViewHolder {
    public final HonorOutfitView outfitView;

    public UrlViewHolder(HonorOutfitView view) {
        super(view);
        this.outfitView = view;
    }
}
