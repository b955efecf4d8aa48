/*
 * Feeds CMS banners into a banner carousel. onCreateHolder inflates a square image item sized by
 * the roundCorners flag. onBindView loads each banner's live room image into it, with a corner
 * radius chosen by the same flag.
 */
package app.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.CmsBannerInfo;
import com.youth.banner.adapter.BannerAdapter;

import app.image.ImageLoader;
import app.storage.UiUtils;
import app.ui2.ViewHelper;
import unnamed.ExtractorHelper;

import java.util.ArrayList;

public final class CmsBannerPagerAdapter extends BannerAdapter {
    /**
     * The list handed to the superclass, kept as given.
     */
    public final ArrayList<CmsBannerInfo> items;
    public final int largeSize;
    public final boolean roundCorners;
    public final int smallSize;

    public static final class BannerImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public BannerImageHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.kt2);

            this.image = (ImageView) findViewById;
        }
    }

    public CmsBannerPagerAdapter(ArrayList<CmsBannerInfo> items, boolean roundCorners) {
        super(items);
        this.items = items;
        this.roundCorners = roundCorners;
        // Both pixel sizes are fixed at construction and truncated to int; for example, 45 dp at
        // density 2.0 becomes 90 px.
        this.smallSize = (int) UiUtils.dpToPxFloat(45);
        this.largeSize = (int) UiUtils.dpToPxFloat(52);
    }

    @Override
    public void onBindView(Object holder, Object item, int pos, int size) {

        CmsBannerInfo cmsBanner = (CmsBannerInfo) item;

        // True gives the smaller radius, 6, and false gives 12. The same flag picks the 45 dp size
        // over the 52 dp size when holders are created.
        float radius = this.roundCorners ? 6f : 12f;

        // The holder is cast only after its null check. A missing banner or image view skips the
        // load.
        if (cmsBanner != null && holder != null
                && ((BannerImageHolder) holder).image != null) {
            Context context = ((BannerImageHolder) holder).image.getContext();
            ImageView imageView = ((BannerImageHolder) holder).image;
            String liveRoomImgUrl = cmsBanner.getLiveRoomImgUrl();

            ImageLoader.loadWithTransforms(context, imageView, liveRoomImgUrl, radius, R.mipmap.mt5);
        }
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int position) {

        // With a null parent nothing is inflated and null is returned.
        BannerImageHolder holder = null;
        if (parent != null) {
            View inflated = ExtractorHelper.inflateLayout(parent, R.layout.mce, parent, false);

            holder = new BannerImageHolder(inflated);

            if (roundCorners) {
                ViewHelper.setSize(
                        holder.image,
                        this.smallSize,
                        this.smallSize
                );
            } else {
                ViewHelper.setSize(
                        holder.image,
                        this.largeSize,
                        this.largeSize
                );
            }
        }
        return holder;
    }
}
