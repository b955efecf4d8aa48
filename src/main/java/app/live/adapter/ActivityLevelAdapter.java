/*
 * Binds RankUser rows in a ranking list. convert picks a text colour and a background icon from
 * the user's rank, writes a rank label and the nickname, and shortens the reward coins to a
 * two-decimal value using one of two format strings.
 */
package app.live.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.normetra.app.live.R;

import util.AppUtils;

import app.live.model4.RankUser;

import java.util.Arrays;

public final class ActivityLevelAdapter extends app.adapter.BaseAdapter {
    public ActivityLevelAdapter() {
        super(R.layout.m22, null);
    }

    @Override // BaseAdapter
    public void convert(app.adapter.ViewHolder holder, Object item) {
        RankUser user = (RankUser) item;
        if (holder != null) {
            int color;
            int iconRes;
            int rank = user.getRank();
            // Ranks 1, 2 and 3 each get their own colour and icon. Every other rank, including 0
            // or anything above 3, falls into the rank != 3 branch.
            if (rank == 1) {
                color = Color.parseColor(AppUtils.unscramble("#0F095B"));
                iconRes = R.mipmap.mfj;
            } else if (rank == 2) {
                color = Color.parseColor(AppUtils.unscramble("#8DF676"));
                iconRes = R.mipmap.mfk;
            } else if (rank != 3) {
                color = Color.parseColor(AppUtils.unscramble("#D98A77"));
                iconRes = R.mipmap.mfp;
            } else {
                color = Color.parseColor(AppUtils.unscramble("#06036C"));
                iconRes = R.mipmap.mfq;
            }

            // One view takes the icon as its background, the colour as its text colour, and the
            // rank label as its text.
            holder.getView(R.id.jck).setBackgroundResource(iconRes);

            TextView textView = (TextView) holder.getView(R.id.jck);
            textView.setTextColor(color);

            holder.setText(R.id.jck, AppUtils.unscramble("TPO") + user.getRank());

            holder.setText(R.id.jdp, user.getNickname());

            int rewardCoins = user.getRewardCoins();
            String formatted;
            // Integer division truncates before scaling, so values are never rounded up. For
            // example, 1,234,567 coins gives 123 / 100.0 = 1.23, and 12,345 coins gives 1234 /
            // 100.0 = 12.34.
            if (rewardCoins >= 1000000) {
                double value = (rewardCoins / 10000) / 100.0d;
                String format = AppUtils.unscramble("%.fM2");
                formatted = String.format(format, Arrays.copyOf(new Object[]{value}, 1));
            } else {
                double value = (rewardCoins / 10) / 100.0d;
                String format = AppUtils.unscramble("%.fK2");
                formatted = String.format(format, Arrays.copyOf(new Object[]{value}, 1));
            }
            holder.setText(R.id.jix, formatted);
        }
    }
}
