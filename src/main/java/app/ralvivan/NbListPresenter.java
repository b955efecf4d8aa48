/*
 * Holds the net banking lists for one user and shows them in the net banking activity. Task 1
 * saves each non-empty list to ListCache and, as JSON, to the disk cache. Task 2 fills any
 * still-empty list from the disk cache, and onTaskDone then rebuilds the screen. rebuildList
 * merges enabled entries into items under two section headers and binds a new adapter. The disk
 * keys come from buildCacheKey, which returns null when user is not set.
 */
package app.ralvivan;

import app.pay.netbanking.NetBankingActivity;

import app.ui.list2.HeaderListAdapter;
import app.ui.list2.NBModelAdapter;

import android.text.TextUtils;

import app.installed.BasePresenter;

import ui.base.BaseActivity;
import ui.base.ListActivity;

import com.normetra.app.live.R;
import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.NBModel;

import app.pay7.JsonUtils;
import app.pay7.ListCache;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedList;
import java.util.List;

import app.core3.LogUtils;

import app.payment.SdkManager;
import app.payment.TranRouter;

import app.pay5.PaymentHandler;

import app.cache.disk.DiskCache;

import Hashing.ListAppender;

import app.util3.AppUtils;

public final class NbListPresenter extends BasePresenter {
    public final LogUtils.TruncatedTag logger;
    public AppCompatActivity context;
    public final NbListView view;

    public PaymentHandler user;
    public String tranOrderId;
    public List<NBModel> allList;
    public List<NBModel> popularList;
    /**
     * Rows handed to the adapter, with headers and models mixed; it must be non-null before
     * rebuildList, which only clears and refills it.
     */
    public LinkedList items;

    public NbListPresenter(AppCompatActivity ctx, NbListView v) {
        logger = new LogUtils.TruncatedTag(AppUtils.unscramble("NsrePetBenr"));
        this.context = ctx;
        this.view = v;
        // 将自身注入 View，形成 View<->Presenter 双向引用
        ((NetBankingActivity) v).presenter = this;
    }

    /**
     * Clearing the context makes any later onTaskRun return at once.
     */
    @Override
    public final void onFinished() {
        super.onFinished();
        this.context = null;
    }

    @Override
    public final void onTaskRun(int taskId) {
        if (context == null) return;
        String taskInfo = ListAppender.append("sATtyks ctrnsaa", new StringBuilder(), taskId);
        LogUtils.logInfo(logger, taskInfo);

        if (taskId == 1) {
            DiskCache cache = DiskCache.getInstance(SdkManager.application);
            String account = (user != null) ? user.getLabel() : null;

            // A list is kept in ListCache even when its JSON comes back empty, but it is written
            // to disk only when the JSON is non-empty.
            if (hasItems(allList)) {
                ListCache.cacheAllList(account, allList);
                String json = JsonUtils.toJsonOrEmpty(allList);
                if (!TextUtils.isEmpty(json)) {
                    cache.put(buildCacheKey(true), json);
                    LogUtils.logInfo(logger, AppUtils.unscramble("saafhlhi eacsceniv  l"));
                }
            }
            if (hasItems(popularList)) {
                ListCache.cachePopularList(account, popularList);
                String json = JsonUtils.toJsonOrEmpty(popularList);
                if (!TextUtils.isEmpty(json)) {
                    cache.put(buildCacheKey(false), json);
                    LogUtils.logInfo(logger, AppUtils.unscramble("spaciapcfvlehrno ushai  e"));
                }
            }
        } else if (taskId == 2) {
            // Only lists that are still empty are read, so lists taken from the response are never
            // replaced by cached ones.
            DiskCache cache = DiskCache.getInstance(SdkManager.application);
            if (!hasItems(allList)) {
                String json = cache.get(buildCacheKey(true));
                if (!TextUtils.isEmpty(json)) {
                    try {
                        LogUtils.logInfo(logger, AppUtils.unscramble("laaa oc ehdlcl"));
                        allList = JsonUtils.fromJsonArray(NBModel.class, json);
                    } catch (Exception e) {
                        allList = null;
                        e.printStackTrace();
                    }
                }
            }
            if (!hasItems(popularList)) {
                String json = cache.get(buildCacheKey(false));
                if (!TextUtils.isEmpty(json)) {
                    try {
                        LogUtils.logInfo(logger, AppUtils.unscramble("lpacdlhoc auaop er"));
                        popularList = JsonUtils.fromJsonArray(NBModel.class, json);
                    } catch (Exception e) {
                        popularList = null;
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void onTaskDone(int taskId) {
        String taskInfo = ListAppender.append("aTi ainnchFksyss", new StringBuilder(), taskId);
        LogUtils.logInfo(logger, taskInfo);
        // Task 1 needs no redraw because the response callback rebuilt the list before starting
        // it.
        if (taskId == 2) {
            rebuildList();
        }
    }

    /**
     * Example: popular [P1 enabled, P2 disabled] and all [A1, A2 enabled] give [popular header,
     * P1, all header, A1, A2]; a section with no enabled entries gets no header.
     */
    public final void rebuildList() {
        items.clear();

        if (hasItems(popularList)) {
            for (NBModel m : popularList) {
                if (m.isEnable()) {
                    items.add(m);
                }
            }
            if (!items.isEmpty()) {
                HeaderListData header = new HeaderListData(context.getString(R.string.tmi));
                items.add(0, header);
            }
        }

        if (hasItems(allList)) {
            // index marks where the all-list section starts, so its header is inserted there once
            // at least one entry was added.
            int index = items.size();
            for (NBModel m : allList) {
                if (m.isEnable()) {
                    items.add(m);
                }
            }
            if (items.size() > index) {
                HeaderListData header = new HeaderListData(context.getString(R.string.tmb));
                items.add(index, header);
            }
        }

        NbListView v = view;
        if (v != null) {
            LinkedList listItems = items;
            ListActivity activity = (NetBankingActivity) v;
            NBModelAdapter adapter = new NBModelAdapter(listItems);
            HeaderListAdapter headerAdapter = adapter;
            headerAdapter.listener = activity;
            activity.rvList.setAdapter(headerAdapter);
            ((BaseActivity) v).hideLoading();
        }
    }

    /**
     * Without a user the result is null; otherwise the user's label is joined to a suffix picked
     * by list kind and router readiness, so each of the four combinations has its own cache entry.
     */
    public final String buildCacheKey(boolean all) {
        if (user == null) return null;
        TranRouter router = TranRouter.instance;
        boolean ready = router.ready;
        String suffix;
        if (all) {
            if (ready) suffix = AppUtils.unscramble("bnlucklge_ba_aahegidcn_");
            else suffix = AppUtils.unscramble("bnlhi_aaelkcan_cg");
        } else {
            if (ready) suffix = AppUtils.unscramble("bnp_ghiueakluao_gdnbpec_rca");
            else suffix = AppUtils.unscramble("bnp_eglciaaohukacnpr_");
        }
        return user.getLabel() + AppUtils.unscramble("_") + suffix;
    }

    /**
     * True only for a non-null list with at least one element.
     */
    public static boolean hasItems(List l) {
        return l != null && !l.isEmpty();
    }
}
