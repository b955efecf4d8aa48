/*
 * Shows a moment's media items in a banner carousel. Each page gets a "position/size" counter, a
 * "new" badge, and an image loaded either from a local video file or from the cover URL. When
 * fixedSize is set, holders get a fixed 120 by 160 dp image and video items show a video icon.
 */
package app.live.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.app.live.R;
import com.normetra.app.live.data.model.moment.PublishMomentRecordContent;
import com.youth.banner.adapter.BannerAdapter;

import androidx.fragment.app.FragmentActivity;

import util.AppUtils;
import app.image.ImageLoader;
import app.storage.UiUtils;
import app.ui2.ViewHelper;
import app.events.CommonUtils;
import record.RecordContentType;
import com.normetra.lib.images.InflaterProvider;

import java.io.File;
import java.util.List;

public final class MomentBannerAdapter extends BannerAdapter {
    // Object attributes
    public final Context context;
    public final List<PublishMomentRecordContent> items;
    public final boolean fixedSize;

    // Inner class
    public static final class MomentBannerHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView counter;
        public final ImageView badge;
        public final ImageView videoIcon;

        public MomentBannerHolder(final View itemView) {
            super(itemView);
            counter = itemView.findViewById(R.id.jba);
            badge = itemView.findViewById(R.id.kzz);
            videoIcon = itemView.findViewById(R.id.k0p);
            image = itemView.findViewById(R.id.ivAvatar);
        }
    }

    public MomentBannerAdapter(final FragmentActivity activity, final List<PublishMomentRecordContent> items) {
        super(items);
        this.context = activity;
        this.items = items;
        this.fixedSize = false;
    }

    @Override
    public void onBindView(final Object holder, final Object item, final int pos, final int size) {
        final MomentBannerHolder bannerHolder = (MomentBannerHolder) holder;
        final PublishMomentRecordContent data = (PublishMomentRecordContent) item;
        if (bannerHolder != null) {
            // The counter is one-based; for example, the first of three items reads "1/3".
            final String counter = String.valueOf(pos + 1) + "/" + String.valueOf(size);
            bannerHolder.counter.setText(counter);
            // Local videos are loaded from a file URI built from their path, and a null path is
            // replaced by a fixed string so File never gets null. Other items load the remote
            // cover URL. Both use a 12 corner radius.
            if (data.isLocalVideo()) {
                final String localPath = data.getLocalVideoPath();
                ImageLoader.loadUriWithRadius(
                        this.context,
                        bannerHolder.image,
                        Uri.fromFile(
                                new File(localPath == null ? AppUtils.unscramble("") : localPath)
                        ),
                        12f
                );
            } else {
                ImageLoader.loadWithTransforms(this.context, bannerHolder.image, data.getCoverUrl(), 12f);
            }
            final boolean isNew = data.isNew();
            // Badge visibility follows isNew. Under fixedSize, only video-type content shows the
            // video icon.
            UiUtils.setVisibleIfTrue(bannerHolder.badge, isNew);
            if (this.fixedSize) {
                final boolean isVideo = data.getType() == RecordContentType.MOMENT_RECORD_CONTENT_TYPE_VIDEO;
                UiUtils.setVisibleIfTrue(bannerHolder.videoIcon, isVideo);
            }
        }
    }

    @Override
    public Object onCreateHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = InflaterProvider.from(this.context);
        // attachToRoot is false because the carousel's RecyclerView attaches each holder view
        // itself.
        final View itemLayout = inflater.inflate(R.layout.m74, parent, false);
        final MomentBannerHolder holder = new MomentBannerHolder(itemLayout);
        // dp is converted to pixels and rounded; for example, at density 2.0, 120 dp gives 240 px
        // wide and 160 dp gives 320 px tall.
        if (this.fixedSize) {
            ViewHelper.setSize(
                    holder.image,
                    CommonUtils.roundFloat(UiUtils.dpToPxFloat(120)),
                    CommonUtils.roundFloat(UiUtils.dpToPxFloat(160))
            );
        }
        return holder;
    }
}
