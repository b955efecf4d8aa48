/*
 * One click listener class serving three unrelated targets, picked by the kind code given at
 * construction. onClick casts target and payload to the types that kind expects, so a listener
 * built with a mismatched pair throws ClassCastException when clicked.
 */
package app.adapter.shop;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.normetra.app.live.lib_commons.model.RankItemInfo;
import com.normetra.app.live.live.view.HourRankHeaderView;
import com.normetra.app.live.repository.repo.coupon.CouponInfo;

import app.dialog6.AfterCallActionFollowData2;

import app.aftercall.AfterCallDialog;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * 0 for a CouponAdapter row, 1 for an HourRankHeaderView item, any other value for the dialog
     * case.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Function1<? super RankItemInfo, Unit> function1 = null;
        Function1<? super CouponInfo, Unit> function13 = null;
        switch (i) {
            case 0:
                CouponAdapter couponAdapter = (CouponAdapter) this.target;
                CouponInfo couponInfo = (CouponInfo) this.payload;
                // The coupon callback runs only for a selectable adapter and only if onUseClick
                // has been set; otherwise the click does nothing.
                if (couponAdapter.selectable) {
                    function13 = couponAdapter.onUseClick;
                }
                if (function13 != null) {
                    function13.invoke(couponInfo);
                    return;
                }
                return;
            case 1:
                HourRankHeaderView hourRankHeaderView = (HourRankHeaderView) this.target;
                RankItemInfo rankItemInfo = (RankItemInfo) this.payload;
                // Does nothing when the header view has no onItemClick set.
                if ((function1 = hourRankHeaderView.onItemClick) != null) {
                    function1.invoke(rankItemInfo);
                    return;
                }
                return;
            default:
                Activity activity = (AfterCallActionFollowData2) this.target;
                Dialog dialog = (AfterCallDialog) this.payload;
                int i2 = AfterCallActionFollowData2.flag;
                // The dialog is dismissed only while the activity is not finishing; once it is,
                // the click is ignored.
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
