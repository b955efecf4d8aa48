/*
 * Handles a tap on a wall photo by disabling clicks on the view and forwarding the holder's
 * UserInfo to the adapter's item listener unless ClickGuard flags a fast click. Clicks are
 * re-enabled 600 ms later through ReenableClickRunnable.
 */
package app.live.content;

import android.view.View;
import android.widget.ImageView;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.netease.nim.uikit.common.adapter.OnItemClickListener;

import clicks.ClickGuard;

public final class WallItemClickListener implements View.OnClickListener {
    @Override
    public void onClick(View clicked) {
        View target = this.view;
        target.setClickable(false);
        WeddingThemeConfig.ItemHolder holder = this.holder;
        ImageView photo = holder.photoView;
        // The holder's content view must carry the UserInfo as its tag; the listener always
        // receives the photo view and position 0.
        UserInfo userInfo = (UserInfo)holder.contentView.getTag();
        if (!ClickGuard.isFastClick()) {
            OnItemClickListener<UserInfo> listener = this.adapter.onItemClickListener;
            if (listener != null) {
                listener.onClick(photo, 0, userInfo);
            }
        }
        target.postDelayed(new ReenableClickRunnable(target), 600L);
    }

    public final View view;

    public final WeddingThemeConfig adapter;

    public final WeddingThemeConfig.ItemHolder holder;

    public WallItemClickListener(ImageView view, WeddingThemeConfig adapter, WeddingThemeConfig.ItemHolder holder) {
        this.view = view;
        this.adapter = adapter;
        this.holder = holder;
    }
}
