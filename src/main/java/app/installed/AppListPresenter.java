/*
 * Builds the list of installed apps that can handle the current order and shows it in the login
 * activity's list. Task 1 looks up the order's IPU transaction type through tranId, asks PayUtils
 * for candidate package names and adds each installed one that has a label and icon to apps.
 * onTaskDone for task 1 then puts a header first and binds a new adapter to the activity. apps
 * must be non-null before task 1 starts, since the code only appends to it.
 */
package app.installed;

import app.login.third.ThirdPartyLoginActivity;

import app.ui.list2.HeaderListAdapter;
import app.ui.list2.IpuClientAdapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import ui.base.ListActivity;

import com.normetra.app.live.R;
import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.IpuClient;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import androidx.appcompat.app.AppCompatActivity;

import app.http2.PayUtils;

import java.util.ArrayList;

import app.core3.LogUtils;

import app.payment.TranRouter;

import app.util3.AppUtils;

public final class AppListPresenter extends BasePresenter {
    public final LogUtils.TruncatedTag logger;
    public AppCompatActivity context;
    public final AppListView view;

    public ArrayList apps;
    public String tranId;

    public AppListPresenter(AppCompatActivity ctx, AppListView v) {
        logger = new LogUtils.TruncatedTag(AppUtils.unscramble("IeerrePustpn"));
        this.context = ctx;
        this.view = v;
        // 将自身注入 View，形成 View<->Presenter 双向引用
        ((ThirdPartyLoginActivity) v).presenter = this;
    }

    /**
     * Clears the context after the base cleanup, so a later task 1 run returns without scanning
     * packages.
     */
    @Override
    public final void onFinished() {
        super.onFinished();
        this.context = null;
    }

    /**
     * An unknown package throws NameNotFoundException, which is caught inside the loop, so only
     * that package is skipped.
     */
    @Override
    public final void onTaskRun(int taskId) {
        if (taskId == 1) {
            Context c = context;
            if (c == null) {
                return;
            }
            Context appCtx = c.getApplicationContext();
            PackageManager pm = appCtx.getPackageManager();
            TranRouter router = TranRouter.instance;
            TranOdr order = router.getOrder(tranId);
            // If no order matches tranId the type is null, and it is passed to listChannelItems
            // unchanged.
            String type = order != null ? order.getTranType(TranOption.IPU, null) : null;
            for (String pkg : PayUtils.listChannelItems(context, type)) {
                PackageInfo info;
                try {
                    info = pm.getPackageInfo(pkg, 256);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    continue;
                }
                if (info == null) {
                    continue;
                }
                String label = info.applicationInfo.loadLabel(pm).toString();
                Drawable icon = info.applicationInfo.loadIcon(pm);
                // Packages with an empty name or label, or with no icon, are left out of the list.
                if (!TextUtils.isEmpty(pkg) && !TextUtils.isEmpty(label) && icon != null) {
                    IpuClient client = new IpuClient(pkg, label, icon);
                    apps.add(client);
                }
            }
        }
    }

    @Override
    public final void onTaskDone(int taskId) {
        if (taskId == 1) {
            // An empty result is only logged; the adapter is still bound below, so the list shows
            // empty.
            if (apps.size() == 0) {
                String msg = AppUtils.unscramble("iiu nll tlusp");
                LogUtils.logError(logger, msg);
            } else {
                // The header goes at index 0 in upper case, e.g. two apps A and B become [header,
                // A, B].
                int i = R.string.tma;
                String head = context.getString(i);
                String upper = head.toUpperCase();
                HeaderListData headerData = new HeaderListData(upper);
                apps.add(0, headerData);
            }
            AppListView v = view;
            if (v != null) {
                ArrayList appList = apps;
                ListActivity activity = (ThirdPartyLoginActivity) v;
                IpuClientAdapter adapter = new IpuClientAdapter(appList);
                HeaderListAdapter headerAdapter = adapter;
                headerAdapter.listener = activity;
                activity.rvList.setAdapter(headerAdapter);
            }
        }
    }
}
