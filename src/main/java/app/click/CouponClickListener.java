package app.click;

import android.view.View;

import app.adapter.shop.CouponAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The click listener of a coupon row's detail icon (CouponAdapter, kind 6): it runs the adapter's
 * onExpired callback, which the coupon list sets to show the coupon notice.
 */
public final class CouponClickListener implements View.OnClickListener {
    public final CouponAdapter adapter;
    public final int kind;

    public CouponClickListener(CouponAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> onExpired = this.adapter.onExpired;
        if (onExpired != null) {
            onExpired.invoke();
        }
    }
}
