/*
 * Binds a RankEntry row into layout m7q. It loads the avatar image from the entry, picks the badge
 * image through UserItemBinder.BadgeImageSetter from the inherited position, and shows the user
 * name and the amount as text.
 */
package app.ui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;

import app.base.LayoutAdapter;

import app.live.avatar.BadgeViews;

import app.room.model.RankEntry;

public final class ChatItemBinder extends LayoutAdapter<RankEntry> {

    public final boolean selectable;

    public ChatItemBinder() {
        super(null);
        this.selectable = true;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.m7q;
    }

    @Override
    public final boolean usesAsyncDiff() {
        // selectable is final and is set to true by the only constructor, so this always returns
        // true.
        return this.selectable;
    }

    @Override
    public final void bindItem( View view, Object obj) {
        RankEntry rankEntry = (RankEntry) obj;
        ImageView imageView = (ImageView) view.findViewById(R.id.ivm);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.i5a);
        TextView textView = (TextView) view.findViewById(R.id.ivk);
        TextView textView2 = (TextView) view.findViewById(R.id.ivj);
        BadgeViews.loadImage(imageView, rankEntry.getAvatar());
        // Positions 0, 1 and 2 get a badge image; any other position hides the badge view.
        UserItemBinder.BadgeImageSetter.setBadge(imageView2, position);
        textView.setText(rankEntry.getUserName());
        textView2.setText(String.valueOf(rankEntry.getAmount()));
    }
}
