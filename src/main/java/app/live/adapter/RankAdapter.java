/*
 * Binds rank list rows: nickname, rank and score text, a live indicator animation shown only for
 * users currently live, and the avatar image. Avatar taps are routed through the base adapter's
 * child click handling.
 */
package app.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.BizInfo;
import com.normetra.app.live.lib_commons.model.RankExtendInfo;
import com.normetra.app.live.lib_commons.model.RankItemInfo;

import app.image.ImageLoader;

public final class RankAdapter extends app.adapter.BaseAdapter {
    /**
     * 2 picks the nly animation; any other value, including the default -1, picks nlr.
     */
    public int animStyle = -1;

    public RankAdapter() {
        super(R.layout.m29, null);
    }

    @Override // BaseAdapter
    public void convert(app.adapter.ViewHolder holder, Object item) {
        RankItemInfo rankInfo = (RankItemInfo) item;
        if (holder != null) {
            if (rankInfo != null) {
                RankExtendInfo extend = rankInfo.getRankExtend();
                String nickname = null;
                // Nickname and avatar URL both come from the rank extension; when it is null, null
                // is passed to the text and the loader.
                holder.setText(R.id.jdp, extend != null ? extend.getNickName() : null);
                holder.setText(R.id.jck, String.valueOf(rankInfo.getRank()));
                holder.setText(R.id.j6b, String.valueOf(rankInfo.getScore()));
                holder.setText(R.id.jck, String.valueOf(rankInfo.getRank()));

                RankExtendInfo extend2 = rankInfo.getRankExtend();
                boolean isLive = false;
                // The row counts as live only when the extension and its biz info are present and
                // getInLive returns true.
                if (extend2 != null) {
                    BizInfo biz = extend2.getBiz();
                    if (biz != null && biz.getInLive()) {
                        isLive = true;
                    }
                }
                holder.setVisible(R.id.iei, isLive);

                int animId = (this.animStyle == 2) ? R.raw.nly : R.raw.nlr;
                // The animation is set on every row, whether the indicator is shown or hidden.
                LottieAnimationView lottieView = (LottieAnimationView)holder.getView(R.id.iei);
                lottieView.setAnimation(animId);

                ImageView imgAvatar = (ImageView)holder.getView(R.id.ivAvatar);
                Context context2 = this.context;

                RankExtendInfo extend3 = rankInfo.getRankExtend();

                if (extend3 != null) {
                    nickname = extend3.getAvatarUrl();
                }

                ImageLoader.loadWithOptions(context2, imgAvatar, nickname);
                // Registers the avatar as a child click target so the adapter's child click
                // listener receives avatar taps.
                holder.addOnClickListener(R.id.ivAvatar);
            }
        }
    }
}
