/*
 * List binder for TimestampedTitle rows. Each row passes the item's title string as the image
 * source to ivAvatar, along with a 12f transform value and a placeholder. It shows one of two
 * icons depending on the pinned flag, and wires debounced clicks on the pin icon and on the delete
 * icon to handlers built from this binder and the item.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.normetra.app.live.R;

import app.base.LayoutAdapter;
import app.timed.TimestampedTitle;
import app.util3.ViewClicks;
import dialog.click.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AvatarItemBinder extends LayoutAdapter<TimestampedTitle> {
    public Function1<? super TimestampedTitle, Unit> onItemClick;
    public final int placeholderRes;

    public AvatarItemBinder() {
        super(null);
        // Placeholder resource passed along with every avatar image load.
        this.placeholderRes = R.mipmap.mgc;
    }

    @Override
    public final void bindItem(View view, Object obj) {
        TimestampedTitle timestampedTitle = (TimestampedTitle) obj;
        ImageView ivAvatar = (ImageView) view.findViewById(R.id.ivAvatar);
        Float valueOf = Float.valueOf(12.0f);
        Integer valueOf2 = Integer.valueOf(this.placeholderRes);
        ViewBindings.loadImageOrWithTransform(ivAvatar, timestampedTitle.getTitle(), valueOf, valueOf2);
        ImageView pinIcon = (ImageView) view.findViewById(R.id.kx7);
        // The pinned flag picks between two icon resources. The icon is reset on every bind, so a
        // reused row never keeps the previous item's icon.
        pinIcon.setImageResource(timestampedTitle.getPinned() ? R.mipmap.nf3 : R.mipmap.nf2);
        // Each bind sets a new handler holding the current item, so a tap on a reused row acts on
        // the item shown now.
        ViewClicks.setDebouncedClick(pinIcon, new AvatarClickHandler(this, timestampedTitle));
        ViewClicks.setDebouncedClick((ImageView) view.findViewById(R.id.kxz), new DeleteClickHandler(this, timestampedTitle));
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.m7z;
    }
}
