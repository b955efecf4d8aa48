/*
 * Shows one row of the audience list: an avatar, badge, frame, tag image, divider and name. The
 * constructor inflates the row layout into this view and stores each child in a public field for
 * callers to fill in. loadAvatar is the helper that loads an image into any ImageView.
 */
package com.normetra.app.live.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normetra.app.live.R;
import com.normetra.lib.images.InflaterProvider;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;

import app.image.ImageLoader;

import kotlin.Lazy;

public final class AudienceListView extends FrameLayoutWrapper {
    public final TextView nameText;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final ImageView frameImage;
    public final ImageView tagImage;
    public final View divider;

    public AudienceListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AudienceListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Passing true for attachToRoot makes the inflated views children of this view, so the
        // findViewById calls below can find them.
        InflaterProvider.getInflater(context).inflate(R.layout.mc8, this, true);

        ConstraintLayout layout = findViewById(R.id.ioa);
        avatarImage = findViewById(R.id.k2o);
        badgeImage = findViewById(R.id.k2u);
        frameImage = findViewById(R.id.k2t);
        tagImage = findViewById(R.id.k2r);
        divider = findViewById(R.id.k2s);
        nameText = findViewById(R.id.k2y);
    }

    /**
     * Loads into the ImageView that is passed in, not into avatarImage, so the same helper works
     * for other images in the row. The call passes scale 1.0f, the mcz mipmap and the csb color
     * resource, with both flags false. The mcz mipmap is also the fallback FansRankHeaderView uses
     * for avatars.
     */
    public final void loadAvatar(ImageView imageView, String url) {
        Lazy imageLoader = ImageLoader.componentLazy;

        ImageLoader.loadWithOptions(getContext(), imageView, url, 1.0f, R.mipmap.mcz, R.color.csb, false, false);
    }
}
