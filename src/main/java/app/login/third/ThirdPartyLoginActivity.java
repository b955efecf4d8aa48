/*
 * Lists client apps for a payment transaction whose id comes from the launching intent, and sends
 * an IPU transaction request for the app the user picks. onCreate creates an AppListPresenter,
 * stores the transaction id on it, sets the header to the amount TranRouter gives for that id,
 * resets the app list and starts the loading task. The other methods reach that presenter through
 * the presenter field by casting it to AppListPresenter. Query and order events are reported for
 * the APP_LIST scene on open and on back, and onFinished goes to the presenter on destroy.
 */
package app.login.third;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.IpuClient;

import app.util3.AppUtils;
import app.core3.LogUtils;
import app.installed.AppListView;
import app.installed.AppListPresenter;
import app.installed.AppListAction;
import app.installed.BasePresenter;
import app.payment.TranRouter;
import app.pay7.OrderEventReporter;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.list2.HeaderListAdapter;
import ui.base.ListActivity;
import pay.tran.TranRequest;

import java.util.ArrayList;

public class ThirdPartyLoginActivity extends ListActivity implements AppListView,
        HeaderListAdapter.ItemClickCallback<IpuClient> {

    public static final int DEFAULT_MODE = 0;

    public BasePresenter presenter;

    @Override
    public final void initViews() {
        super.initViews();
    }


    @Override
    public final int getTitleId() {
        return com.normetra.app.live.R.string.t_x;
    }

    @Override
    public final void onItemClick(HeaderListData data) {
        IpuClient client = (IpuClient) data;
        // Nothing happens while presenter is null, and the request is sent only for a non-empty
        // transaction id; TextUtils.isEmpty also rejects null.
        if (presenter != null) {
            AppListPresenter listPresenter = (AppListPresenter) presenter;
            String message = AppUtils.unscramble("iltcCmi:ek") + client.getName();
            LogUtils.logDebug(listPresenter.logger, message);
            if (!TextUtils.isEmpty(listPresenter.tranId)) {
                String packageName = client.getPackageName();
                // The app's package name takes the method code's place in the IPU request, with
                // the kind that the other IPU requests send (SINGLE).
                OrderEventReporter.ReportInfo.ReportKind kind = OrderEventReporter.ReportInfo.ReportKind.SINGLE;
                new TranRequest.IpuTranRequest(packageName, kind).attach(listPresenter.tranId,
                        new AppListAction(listPresenter), listPresenter.context);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The order event is reported only when both a presenter and its context exist.
        if (presenter != null) {
            AppListPresenter listPresenter = (AppListPresenter) presenter;
            AppCompatActivity activityContext = listPresenter.context;
            if (activityContext != null) {
                OrderEventReporter.reportFcOrder(activityContext, listPresenter.tranId,
                        OrderEventReporter.Scene.APP_LIST);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An existing presenter is reused, and otherwise one is created from this screen.
        if (presenter == null) {
            presenter = new AppListPresenter(this, this);
        }
        Intent intent = getIntent();
        AppListPresenter listPresenter = (AppListPresenter) presenter;
        if (intent != null) {
            listPresenter.tranId = intent.getStringExtra(AppUtils.unscramble("odIdr"));
        }
        AppListView view = listPresenter.view;
        // A missing transaction id is logged and the presenter's view is finished, since there is
        // no order to list apps for.
        if (listPresenter.tranId == null) {
            LogUtils.logError(listPresenter.logger, AppUtils.unscramble("md nda rnlnOtc olIu"));
            if (view != null) {
                ((ThirdPartyLoginActivity) view).finish();
            }
        }
        if (view != null) {
            String subtitle = TranRouter.instance.getAmount(listPresenter.tranId);
            ((ListActivity) view).setHeaderTitle(subtitle);
        }
        // Each creation starts with an empty app list before startTask(1, true) runs.
        listPresenter.apps = new ArrayList<>();
        if (presenter != null) {
            ((AppListPresenter) presenter).startTask(1, true);
        }
        if (presenter != null) {
            AppListPresenter openedPresenter = (AppListPresenter) presenter;
            AppCompatActivity activityContext = openedPresenter.context;
            if (activityContext != null) {
                OrderEventReporter.reportFcQuery(activityContext, openedPresenter.tranId,
                        OrderEventReporter.Scene.APP_LIST);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onFinished();
        }
    }
}
