package app.live.content;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.adapter.OnItemClickListener;
import com.normetra.app.live.lib_commons.model.UserInfo;

import java.util.List;

import app.image.ImageLoader;

/**
 * A wall of user photos, one card a user: the card (contentView) carries its UserInfo as tag, and a
 * tap on its photo goes through WallItemClickListener to onItemClickListener.
 */
public class WeddingThemeConfig extends RecyclerView.Adapter<WeddingThemeConfig.ItemHolder> {
    public OnItemClickListener<UserInfo> onItemClickListener;

    private final List<UserInfo> items;

    public WeddingThemeConfig(List<UserInfo> items) {
        this.items = items;
    }

    /** One card: the photo inside the card's view. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final FrameLayout contentView;
        public final ImageView photoView;

        public ItemHolder(FrameLayout contentView, ImageView photoView) {
            super(contentView);
            this.contentView = contentView;
            this.photoView = photoView;
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout card = new FrameLayout(parent.getContext());
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView photo = new ImageView(parent.getContext());
        photo.setAdjustViewBounds(true);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(photo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(card, photo);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        UserInfo user = items.get(position);
        holder.contentView.setTag(user);
        ImageLoader.load(holder.photoView.getContext(), holder.photoView, user.getAvatarUrl(), 0, false);
        holder.photoView.setOnClickListener(new WallItemClickListener(holder.photoView, this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
