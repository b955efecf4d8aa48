/*
 * Handles a tap on a NativeListAdapter row by switching on the row's viewType to start a payment
 * step for the current order. It reaches the PaymentPresenter through the adapter's connector,
 * needs that presenter's host and order, and reads the order id once before branching. Some types
 * build a TranRequest and attach it with a callback object wrapping the presenter; others start an
 * activity for result with the order id as an extra and then report a cancel label through
 * OrderEventReporter. View types not listed in the switch, including the title rows 0 and 1, do
 * nothing.
 */
package app.ui.list2;

import app.live.dispatch.ConfigHolderKt;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.model.TranOption;

import app.login.third.ThirdPartyLoginActivity;
import app.ui.cardchooser.CardChooserActivity;
import app.pay.netbanking.NetBankingActivity;
import pay.sdk.core.ui.method.select.PayMethodActivity;

import app.core3.LogUtils;
import app.pay7.OrderEventReporter;
import text.StringCodec;
import pay.tran.TranRequest;
import app.payment.ui.HostCallback;
import app.payment.ui.HostDismissAction;
import app.payment.ui.HostResultAction;
import app.payment.ui.HostResultCallback;
import app.payment.ui.PaymentPresenter;

public final class NativeItemClickListener implements View.OnClickListener {

    public final NativeListAdapter adapter;
    public final NativeListData item;

    public NativeItemClickListener(NativeListAdapter adapter, NativeListData item, int position) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The tap is ignored while no fragment is connected or while ConfigHolderKt.isDebounced()
        // returns true.
        if (adapter.connector == null || ConfigHolderKt.isDebounced()) {
            return;
        }

        PaymentPresenter presenter = adapter.connector.presenter;
        if (presenter == null || item == null) {
            return;
        }

        LogUtils.logDebug(PaymentPresenter.TAG, StringCodec.decode("omktce:il ICn") + item.viewType);
        // Every branch needs the host, to attach a request or start an activity, and the order,
        // for its id, so the tap stops here and logs both values when either is missing.
        if (presenter.host == null || presenter.order == null) {
            LogUtils.logDebug(PaymentPresenter.TAG, StringCodec.decode("omkotcrCreriInle: ") + presenter.host
                    + StringCodec.decode(", ") + presenter.order);
            return;
        }

        String oid = presenter.order.getmOdrId();
        switch (item.viewType) {
            // Type 3 needs both the order id and the row code, and attaches the request with a
            // HostDismissAction.
            case 3:
                if (TextUtils.isEmpty(oid) || TextUtils.isEmpty(item.code)) {
                    return;
                }
                new TranRequest.IpuTranRequest(item.code, OrderEventReporter.ReportInfo.ReportKind.SINGLE)
                        .attach(oid, new HostDismissAction(presenter), presenter.host);
                break;
            case 4:
                // Below Android R, which is API 30, type 4 opens ThirdPartyLoginActivity with
                // request code 10004 instead of sending a request, and the cancel report runs even
                // when the order id is empty.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    if (!TextUtils.isEmpty(oid)) {
                        if (!TextUtils.isEmpty(oid) && presenter.host != null) {
                            Intent intent = new Intent(presenter.host, ThirdPartyLoginActivity.class);
                            intent.putExtra(StringCodec.decode("odIdr"), oid);
                            presenter.host.startActivityForResult(intent, 10004);
                        }
                    }
                    OrderEventReporter.reportFcCancel(presenter.host, oid, OrderEventReporter.ReportLabel.THIRD_PARTY_LOGIN);
                    break;
                }
                // From Android R on, type 4 takes the same path as type 3 but attaches with a
                // HostCallback.
                if (TextUtils.isEmpty(oid) || TextUtils.isEmpty(item.code)) {
                    return;
                }
                new TranRequest.IpuTranRequest(item.code, OrderEventReporter.ReportInfo.ReportKind.SINGLE)
                        .attach(oid, new HostCallback(presenter), presenter.host);
                break;
            case 10:
                LogUtils.logDebug(PaymentPresenter.TAG, StringCodec.decode("c rnice ntal thoroktpio"));
                // Type 10 sends a SimpleTranRequest that takes no row code, so only the order id
                // is checked.
                if (!TextUtils.isEmpty(oid)) {
                    new TranRequest.SimpleTranRequest()
                            .attach(oid, new HostResultAction(presenter), presenter.host);
                }
                break;
            case 5: // Walts
            case 7: // NB
                if (TextUtils.isEmpty(oid) || TextUtils.isEmpty(item.code)) {
                    return;
                }
                // Types 5 and 7 share one path and differ only in the option: viewType 5 gives
                // TranOption.WALTS and 7 gives TranOption.NB. The row's text, code and icon URI go
                // into the FullTranRequest.
                TranOption option = item.viewType == 5 ? TranOption.WALTS : TranOption.NB;
                new TranRequest.FullTranRequest(item.data,
                                item.code,
                                option,
                                OrderEventReporter.ReportInfo.ReportKind.SINGLE, item.iconUri)
                        .attach(oid, new HostResultCallback(presenter), presenter.host);
                break;
            // Types 6, 9 and 8 each start their own activity for result with the order id, using
            // request codes 10002, 10003 and 10001. Each reports its cancel label even when no
            // activity was started because the order id was empty.
            case 6:
                if (!TextUtils.isEmpty(oid) && presenter.host != null) {
                    Intent intent = new Intent(presenter.host, PayMethodActivity.class);
                    intent.putExtra(StringCodec.decode("odIdr"), oid);
                    presenter.host.startActivityForResult(intent, 10002);
                }
                OrderEventReporter.reportFcCancel(presenter.host, oid, OrderEventReporter.ReportLabel.PAY_METHOD);
                break;
            case 9:
                if (!TextUtils.isEmpty(oid) && presenter.host != null) {
                    Intent intent = new Intent(presenter.host, CardChooserActivity.class);
                    intent.putExtra(StringCodec.decode("odIdr"), oid);
                    presenter.host.startActivityForResult(intent, 10003);
                }
                OrderEventReporter.reportFcCancel(presenter.host, oid, OrderEventReporter.ReportLabel.CARD_CHOOSER);
                break;
            case 8:
                if (!TextUtils.isEmpty(oid) && presenter.host != null) {
                    Intent intent = new Intent(presenter.host, NetBankingActivity.class);
                    intent.putExtra(StringCodec.decode("odIdr"), oid);
                    presenter.host.startActivityForResult(intent, 10001);
                }
                OrderEventReporter.reportFcCancel(presenter.host, oid, OrderEventReporter.ReportLabel.LABEL_NB);
                break;
        }
    }
}
