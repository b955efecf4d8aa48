/*
 * Binds EmojiItem rows: the name as text, and the static image URL loaded into the icon with zero
 * corner radius and the mu0 placeholder.
 */
package app.live.adapter;

import android.widget.ImageView;

import com.normetra.app.live.R;

import app.image.ImageLoader;

import app.live.model4.EmojiItem;

public final class GiftAdapter2 extends app.adapter.BaseAdapter {
    public GiftAdapter2() {
        super(R.layout.m79, null);
    }

    @Override // BaseAdapter
    public void convert(app.adapter.ViewHolder holder, Object item) {
        EmojiItem emojiItem = (EmojiItem)item;
        holder.setText(R.id.j3o, emojiItem.getName());
        ImageView imgIcon = (ImageView)holder.getView(R.id.kux);
        // Uses loadWithOptions with the adapter's inherited context.
        ImageLoader.loadWithOptions(context, imgIcon, emojiItem.getStaticUrl(), 0f, R.mipmap.mu0);
    }
}
