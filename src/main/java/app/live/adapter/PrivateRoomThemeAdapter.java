/*
 * Binds private-room theme options. Each item uses layout m30, loads the option icon with an 8
 * corner radius, and marks the selected theme.
 */
package app.live.adapter;

import android.view.View;
import android.widget.ImageView;

import com.normetra.app.live.R;
import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo;

import app.base.LayoutAdapter;
import app.image.ImageLoader;
import app.storage.UiUtils;

public final class PrivateRoomThemeAdapter extends LayoutAdapter<PrivateRoomThemeInfo> {
    public PrivateRoomThemeAdapter() {
        super(null);
    }

    @Override // LayoutAdapter
    public void bindItem(View parent, Object item) {
        PrivateRoomThemeInfo info = (PrivateRoomThemeInfo)item;
        ImageView imgCover = (ImageView)parent.findViewById(R.id.i0k);
        ImageLoader.loadWithTransforms(parent.getContext(), imgCover, info.getInfoOptionIconUrl(), 8f, 0);
        // Unselected themes are drawn at half opacity and the selected one fully opaque.
        imgCover.setAlpha(info.isSelect() ? 1.0f : 0.5f);
        View selected = parent.findViewById(R.id.i0q);
        // The marker lookup can return null, so it is checked before its visibility follows the
        // selection flag.
        if (selected != null) {
            UiUtils.setVisibleIfTrue(selected, info.isSelect());
        }
    }

    @Override // LayoutAdapter
    public int getLayoutRes() {
        return R.layout.m30;
    }
}
