package app.chat.message;

import android.view.View;

import app.adapter.shop.CouponAdapter;

import com.normetra.app.live.repository.repo.coupon.CouponInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A click listener over a target and the item it was bound with. Kind 1 is a coupon row's use
 * button (CouponAdapter, the row's CouponInfo): it hands the coupon to the adapter's onUseClick.
 */
public final class MessageClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int kind;

    public MessageClickListener(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            Function1<? super CouponInfo, Unit> onUseClick = ((CouponAdapter) this.target).onUseClick;
            if (onUseClick != null) {
                onUseClick.invoke((CouponInfo) this.payload);
            }
        }
    }
}
