/*
 * Shows game covers in a banner carousel. onCreateHolder inflates a square image item sized by
 * mode, and onBindView loads the game's cover URL into it with the mt5 placeholder.
 */
package app.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.live.GameInfo;
import com.youth.banner.adapter.BannerAdapter;

import app.image.ImageLoader;
import app.storage.UiUtils;
import app.ui2.ViewHelper;
import unnamed.ExtractorHelper;

import java.util.ArrayList;

public final class GameBannerAdapter extends BannerAdapter {
    /**
     * The list given to the superclass, kept as given.
     */
    public final ArrayList<GameInfo> items;
    public final int largeSize;
    public final int mode;
    public final int smallSize;

    public static final class GameBannerHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public GameBannerHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.kt2);

            this.image = (ImageView) findViewById;
        }
    }

    public GameBannerAdapter(ArrayList<GameInfo> items, int mode) {
        super(items);
        this.items = items;
        this.mode = mode;
        // Both sizes are computed once here from dp and truncated to whole pixels; onCreateHolder
        // picks one of them per holder.
        this.smallSize = (int) UiUtils.dpToPxFloat(45);
        this.largeSize = (int) UiUtils.dpToPxFloat(52);
    }

    @Override
    public void onBindView(Object holder, Object item, int pos, int size) {
        GameInfo game = (GameInfo) item;
        // The load is skipped when the game, the holder or its image view is null. The holder is
        // cast only after its null check.
        if (!(game == null || holder == null || ((GameBannerHolder) holder).image == null)) {
            Context context = ((GameBannerHolder) holder).image.getContext();
            ImageView imageView = ((GameBannerHolder) holder).image;
            String gameCoverUrl = game.getGameCoverUrl();

            // Null is passed where the CMS banner adapter passes a corner radius.
            ImageLoader.loadWithTransforms(context, imageView, gameCoverUrl, null, R.mipmap.mt5);
        }
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        // A null parent yields a null holder.
        GameBannerHolder holder = null;
        if (parent != null) {
            View inflated = ExtractorHelper.inflateLayout(parent, R.layout.mce, parent, false);

            holder = new GameBannerHolder(inflated);

            // Mode 0 gets the 52 dp square; any other mode value gets the 45 dp square.
            if (this.mode == 0) {
                ViewHelper.setSize(
                        holder.image,
                        this.largeSize,
                        this.largeSize
                );
            } else {
                ViewHelper.setSize(
                        holder.image,
                        this.smallSize,
                        this.smallSize
                );
            }
        }
        return holder;
    }
}
