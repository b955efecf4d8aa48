/*
 * Binds coupon rows from CouponInfo, styled by whether the adapter is selectable. bindItem sets
 * the name, remaining validity, date range and amount, and uses the selectable flag for each row's
 * enabled and selected state, text colors, detail icon and whether the validity text shows. Row
 * clicks go through ClickDispatcher kind 0, which invokes onUseClick with that row's coupon only
 * when selectable is true.
 */
package app.adapter.shop;

import app.chat.compose.ChatUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.app.live.repository.repo.coupon.CouponInfo;

import app.util3.AppUtils;
import app.util3.AppResources;

import app.ui2.TimeText;
import app.ui2.GroupMemberInfo;

import app.share.util.ShareUtil;

import app.chat.message.MessageClickListener;

import app.click.CouponClickListener;

import app.base.LayoutAdapter;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CouponAdapter extends LayoutAdapter<CouponInfo> {
    /**
     * Fixed at construction; it sets the look of every row and decides whether row clicks reach
     * onUseClick.
     */
    public final boolean selectable;
    public Function0<Unit> onExpired = null;
    /**
     * Optional; while null, row clicks do nothing.
     */
    public Function1<? super CouponInfo, Unit> onUseClick = null;

    public CouponAdapter(boolean selectable) {
        super(null);
        this.selectable = selectable;
    }

    @Override // app.base.LayoutAdapter
    public final int getLayoutRes() {
        return R.layout.m34;
    }

    @Override // app.base.LayoutAdapter
    public final void bindItem(View itemView, Object item) {
        String unscramble;
        int color;
        CouponInfo info = (CouponInfo) item;
        TextView textView = (TextView) itemView.findViewById(R.id.kik);
        ImageView ivCouponDetail = (ImageView) itemView.findViewById(R.id.kim);
        TextView textView2 = (TextView) itemView.findViewById(R.id.iaj);
        TextView textView3 = (TextView) itemView.findViewById(R.id.jox);
        TextView textView4 = (TextView) itemView.findViewById(R.id.l1d);
        TextView textView5 = (TextView) itemView.findViewById(R.id.jnx);
        boolean z = this.selectable;
        // Selected and enabled follow the same flag, so a non-selectable adapter shows every row
        // disabled.
        itemView.setSelected(z);
        itemView.setEnabled(z);
        int i = 0;
        // A new ClickDispatcher is made on each bind so the listener carries the coupon currently
        // bound to this view.
        itemView.setOnClickListener(new ClickDispatcher(0, this, info));
        String couponName = info.getCouponName();
        if (couponName == null) {
            unscramble = AppUtils.unscramble("");
        } else {
            unscramble = couponName;
        }
        textView.setText(unscramble);
        if (z) {
            color = ContextCompat.getColor(itemView.getContext(), R.color.cmv);
        } else {
            color = ContextCompat.getColor(itemView.getContext(), R.color.cot);
        }
        textView.setTextColor(color);
        ivCouponDetail.setImageResource(z ? R.mipmap.n9b : R.mipmap.n9d);
        ivCouponDetail.setOnClickListener(new CouponClickListener(this, 6));
        // Converts the remaining seconds into day, hour and minute amounts and shows the largest
        // unit above zero. The minute amount is raised to 1 when it is zero or less, so a value is
        // always shown: day 0 and hour 0 give the minute value, at least 1, while day 0 and hour 2
        // give the hour value.
        TimeText timeText = new TimeText<>(info.getValidSeconds(), GroupMemberInfo.Second);
        TimeText scaleByRatio = ChatUtils.scaleByRatio(timeText, GroupMemberInfo.Day);
        TimeText scaleByRatio2 = ChatUtils.scaleByRatio(timeText, GroupMemberInfo.Hour);
        TimeText scaleByRatio3 = ChatUtils.scaleByRatio(timeText, GroupMemberInfo.Minute);
        if (scaleByRatio3.millis <= 0L) {
            scaleByRatio3.millis = 1L;
        }
        if (scaleByRatio.millis > 0L) {
            scaleByRatio3 = scaleByRatio;
        } else if (scaleByRatio2.millis > 0L) {
            scaleByRatio3 = scaleByRatio2;
        }
        textView2.setText(AppResources.getString3(R.string.t0k, scaleByRatio3.format()));
        if (z) {
            color = ContextCompat.getColor(itemView.getContext(), R.color.cvt);
        } else {
            color = ContextCompat.getColor(itemView.getContext(), R.color.cot);
        }
        textView2.setTextColor(color);
        // i stays 0 (View.VISIBLE) when selectable and becomes 8 (View.GONE) otherwise.
        if (!z) {
            i = 8;
        }
        textView2.setVisibility(i);
        long createTime = info.getCreateTime();
        long expireTime = info.getExpireTime();
        // Both timestamps are multiplied by 1000 before formatting with the same pattern, and the
        // two results are joined with a hyphen into one range.
        String formatDate = ShareUtil.formatDate(createTime * 1000, AppUtils.unscramble("yM mMHyH.mdd:y.y"));
        textView3.setText(formatDate + "-" + ShareUtil.formatDate(expireTime * 1000, AppUtils.unscramble("yM mMHyH.mdd:y.y")));
        if (z) {
            color = ContextCompat.getColor(itemView.getContext(), R.color.cvt);
        } else {
            color = ContextCompat.getColor(itemView.getContext(), R.color.cot);
        }
        textView3.setTextColor(color);
        textView4.setText(info.getDisplayAmount());
        // The use button is enabled only for a selectable adapter, but its listener is set either
        // way.
        textView5.setEnabled(z);
        textView5.setOnClickListener(new MessageClickListener(this, info, 1));
    }

}
