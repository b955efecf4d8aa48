/*
 * Binds RewardResource items: loads res_icon into k1b, shows res_name in jh2, and writes a line of
 * "*", the amount, a space and the unit into jiv.
 */
package app.live.content;

import android.widget.ImageView;

import app.adapter.BaseAdapter;
import app.adapter.ViewHolder;
import app.image.ImageLoader;
import app.currency2.RewardResource;

import com.normetra.app.live.R;

/**
 * Adapter for reward items
 */
public final class UserRankAdapter extends BaseAdapter {
    public UserRankAdapter() {
        super(R.layout.m23, null);
    }

    @Override
    public void convert(ViewHolder helper, Object item) {
        RewardResource giftBaseBean = (RewardResource) item;
        if (helper == null)
            return;

        // A null item is still bound: the icon URL is null, and String.valueOf shows the text
        // "null" as the name.
        ImageLoader.loadImage(context, (ImageView) helper.getView(R.id.k1b), giftBaseBean != null ? giftBaseBean.getRes_icon() : null);
        helper.setText(R.id.jh2, String.valueOf(giftBaseBean != null ? giftBaseBean.getRes_name() : null));
        // For example, amount 5 with unit "days" gives "*5 days", while a null item gives "*null
        // null".
        helper.setText(R.id.jiv, new StringBuilder("*").append(giftBaseBean != null ? Integer.valueOf(giftBaseBean.getAmount()) : null).append(' ').append(giftBaseBean != null ? giftBaseBean.getAmount_unit() : null).toString());
    }
}
