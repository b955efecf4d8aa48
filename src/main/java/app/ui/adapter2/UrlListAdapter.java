/*
 * RecyclerView adapter that shows one HonorOutfitView per URL. onCreateViewHolder wraps a new view
 * in a UrlViewHolder, and onBindViewHolder passes the URL at the bound position to setImgUrl.
 */
package app.ui.adapter2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.ext.adapter.HonorOutfitView;

import java.util.List;

public final class UrlListAdapter extends RecyclerView.Adapter {

    /**
     * The list given to the constructor is kept without copying, so later changes to it appear
     * only after the adapter is notified.
     */
    public final List<String> urls;

    public UrlListAdapter(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public int getItemCount() {
        return this.urls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String url = this.urls.get(i);
        // The cast relies on every holder coming from onCreateViewHolder, which always returns a
        // UrlViewHolder.
        final UrlViewHolder holder = (UrlViewHolder)viewHolder;

        holder.outfitView.setImgUrl(url);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new UrlViewHolder(new HonorOutfitView(viewGroup.getContext(), null));
    }
}
