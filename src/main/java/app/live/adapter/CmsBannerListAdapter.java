/*
 * Shows CMS banner rows, each with a rounded image plus a selection cover and marker. Taps are
 * reported through onSelectListener with the row position and its banner.
 */
package app.live.adapter;

import android.content.Context;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.CmsBannerInfo;

import util.AppUtils;
import app.image.ImageLoader;
import app.storage.UiUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CmsBannerListAdapter extends app.adapter.BaseAdapter {
    /** Told of a tapped row: its position and its banner. */
    public Function2<Integer, CmsBannerInfo, Unit> onSelectListener;

    public CmsBannerListAdapter() {
        super(0, null);
        // This constructor is not supported and always throws.
        throw null;
    }

    public CmsBannerListAdapter(int layoutRes, List items) {
        super(layoutRes, items);
        // The lambda reads onSelectListener at tap time, so the listener can be assigned after
        // construction. While it is null, taps do nothing.
        setOnItemClickListener((adapter, view, position) -> {
            if (onSelectListener != null) {
                onSelectListener.invoke(position, (CmsBannerInfo) getItem(position));
            }
        });
    }

    @Override
    public void convert(app.adapter.ViewHolder holder, Object item) {
        CmsBannerInfo cmsBannerInfo = (CmsBannerInfo) item;

        // A null holder or banner leaves the row untouched. Each view is looked up separately and
        // skipped if the layout lacks it.
        if (holder != null && cmsBannerInfo != null) {
            ShapeableImageView imgBanner = (ShapeableImageView) holder.getView(R.id.io6);
            if (imgBanner != null) {
                Context context = imgBanner.getContext();
                String liveImg = cmsBannerInfo.getLiveImg();

                // A null image URL is swapped for a fixed string so the loader never receives
                // null. The image gets an 8 corner radius and the n96 placeholder.
                if (liveImg == null) {
                    liveImg = AppUtils.unscramble("");
                }

                ImageLoader.loadWithTransforms(context, imgBanner, liveImg, 8f, R.mipmap.n96);
            }

            // The cover and the marker both follow the same getSelect flag, so they change
            // together.
            View viewCover = holder.getView(R.id.is7);
            if (viewCover != null) {
                UiUtils.setVisibleIfTrue(viewCover, cmsBannerInfo.getSelect());
            }

            View imgSelect = holder.getView(R.id.is6);
            if (imgSelect != null) {
                UiUtils.setVisibleIfTrue(imgSelect, cmsBannerInfo.getSelect());
            }
        }
    }
}
