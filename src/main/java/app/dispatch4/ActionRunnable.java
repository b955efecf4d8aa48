package app.dispatch4;

import app.camera.dispatch.AsyncWriter;

import app.main.home.ui.entry.SplashActivity;

import app.anchor.util.AnchorConfigHelper;

import adv.ListAppender;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.room.InvalidationTracker;

import com.facebook.GraphRequest;
import com.facebook.fg;
import com.normetra.app.live.DatingApplication;
import com.normetra.app.live.R;
import com.normetra.app.live.game.SocialGameViewGroup;
import com.normetra.app.live.internal.widget.NotificationInnerView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import support.JsonUtils;
import support.LogFileManager;
import support.TraceLog;
import support.UserInfoProvider;

import session.BaseProvider;
import session.SessionCallback;

import app.dranotix.VideoUploadFragment;

import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ActivityStack;

import app.live.room4.PkRoomController;

import app.live.gift2.TouchGestureHandler;

import app.live.feature.FollowListFragment;

import app.chat.ui.LiveTabsFragment;

import app.chat.msg.LoadResult;
import app.chat.msg.AppInit;

import app.live.room3.LiveRtcPresenter;

import app.live.rtc.RtcManager;

import app.storage.ActivityUtils;
import app.storage.UiUtils;

import app.ui2.ViewHelper;

import app.live.upload.CommonReportValue;

import app.deeplink.DeepLinkState;

import app.activityresult.ActivityResultType;
import app.activityresult.HttpMethod;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.NoWhenBranchMatchedException;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.PriorityQueue;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

// kind selects which posted action to run; target is the object that action works on.
public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run(); any value other than 0 to 14 falls to the default branch, which
     * casts target to MessageListPanelEx.
     */
    public final int kind;
    public final Object target;

    /**
     * Both fields are final, so one instance always runs the same action on the same object.
     */
    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each branch casts target to its own type, so a kind paired with the wrong target throws
     * ClassCastException.
     */
    @Override
    public final void run() {
        switch (kind) {
        case 0:
            // run the pending action once, then clear it
            {
                ActivityHost.ContextHolder t = (ActivityHost.ContextHolder) target;
                Runnable action = t.pending;
                if (action != null) {
                    // pending is cleared only after the action returns; if it throws, the action
                    // stays set and the next run tries it again.
                    action.run();
                    t.pending = null;
                }
            }
            break;
        case 1:
            {
                AsyncWriter t = (AsyncWriter) target;
                // While refCount is above zero the writer is only marked closed and flushed here,
                // not closed.
                synchronized (t.lock) {
                    t.closed = true;
                    t.flusher.flush();
                    if (t.refCount == 0) {
                        t.close();
                    }
                }
            }
            break;
        case 2:
            {
                InvalidationTracker t = (InvalidationTracker) target;
                // Locks are taken tracker first, then state; code holding both should keep this
                // order to avoid deadlock.
                synchronized (t.lock) {
                    t.loaded = false;
                    InvalidationTracker.State state = t.state;
                    synchronized (state) {
                        Arrays.fill(state.flags, false);
                        state.ready = true;
                        Unit unit = Unit.INSTANCE;
                    }
                }
            }
            break;
        case 3:
            {
                String appId = (String) target;
                BaseProvider t = BaseProvider.session;
                String str;
                // When BaseProvider is marked crashing by CrashShieldHandler, nothing runs, so valid,
                // sessionToken and refreshing keep their old values.
                if (!CrashShieldHandler.isObjectCrashing(BaseProvider.class)) {
                    try {
                        Bundle bundle = new Bundle();
                        UserInfoProvider instance = UserInfoProvider.Companion.get(fg.y());
                        JSONArray jSONArray = new JSONArray();
                        String str2 = Build.MODEL;
                        // Build.MODEL can be null on some devices.
                        if (str2 == null) {
                            str2 = AppUtils.unscramble("");
                        }
                        jSONArray.put(str2);
                        // The array is positional: model, uid or a placeholder, a fixed value, the
                        // deep-link flag, then the locale, so entries must stay in this order.
                        if ((instance != null ? instance.getUid() : null) != null) {
                            jSONArray.put(instance.getUid());
                        } else {
                            jSONArray.put(AppUtils.unscramble(""));
                        }
                        jSONArray.put(AppUtils.unscramble("0"));
                        jSONArray.put(AppUtils.unscramble(DeepLinkState.isEnabled() ? "1" : "0"));
                        JsonUtils jsonUtils = JsonUtils.instance;
                        Locale locale = null;
                        // Any failure reading the configuration locale falls back to the default
                        // locale.
                        try {
                            locale = fg.y().getResources().getConfiguration().locale;
                        } catch (Exception unused) {
                        }
                        if (locale == null) {
                            locale = Locale.getDefault();
                        }
                        // For example "en_US"; a locale without a country gives "en_".
                        jSONArray.put(locale.getLanguage() + "_" + locale.getCountry());
                        String jSONArray2 = jSONArray.toString();
                        bundle.putString(AppUtils.unscramble("desicieedsi_nvso_"), BaseProvider.getSessionId());
                        bundle.putString(AppUtils.unscramble("efnotix"), jSONArray2);
                        String str3 = GraphRequest.jY;
                        str = String.format(Locale.US, AppUtils.unscramble("%pe_iadsnigsxsnon_pis/e"), Arrays.copyOf(new Object[]{appId}, 1));
                        JSONObject response = new GraphRequest(null, str, bundle, HttpMethod.POST, null, 32).bD().ab;
                        // z means invalid: a null response and a missing or false flag both count
                        // as failure.
                        boolean z = response == null || !response.optBoolean(AppUtils.unscramble("ipe_ladedigsxbnen_pia_n"), false);
                        BaseProvider.valid.set(!z);
                        // Failure drops the token; only success notifies the callback.
                        if (z) {
                            BaseProvider.sessionToken = null;
                        } else {
                            SessionCallback sessionCallback = BaseProvider.callback;
                            if (sessionCallback != null) {
                                sessionCallback.onSessionReady();
                            }
                        }
                        // Reset only on the normal path; if anything throws, refreshing keeps its
                        // value and the error goes to CrashShieldHandler.
                        BaseProvider.refreshing = false;
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, BaseProvider.class);
                    }
                }
            }
            break;
        case 4:
            // drops the oldest files until the directory is within its size and count limits
            {
                LogFileManager m = (LogFileManager) target;
                m.lock.lock();
                try {
                    // Cleared under the lock before the scan, so a request made during the scan
                    // sets it again.
                    m.pendingFlush = false;
                    Unit unit = Unit.INSTANCE;
                } finally {
                    m.lock.unlock();
                }
                try {
                    TraceLog.Category category = TraceLog.category;
                    ActivityResultType activityResultType = ActivityResultType.REQUESTS;
                    AppUtils.unscramble("tse damittrr");
                    synchronized (fg.ab) {
                    }
                    PriorityQueue priorityQueue = new PriorityQueue();
                    // listFiles returns null if the directory is missing or unreadable; both
                    // totals then stay 0 and the loop returns at once.
                    File[] listFiles = m.dir.listFiles(LogFileManager.EntryFilter.INSTANCE);
                    long j = 0;
                    long j2 = 0;
                    if (listFiles != null) {
                        for (File file : listFiles) {
                            priorityQueue.add(new LogFileManager.FileEntry(file));
                            TraceLog.Category category2 = TraceLog.category;
                            ActivityResultType activityResultType2 = ActivityResultType.REQUESTS;
                            AppUtils.unscramble(" msiitormidt n er ing=ce");
                            AppUtils.unscramble(" =nmea");
                            file.getName();
                            fg.hW();
                            j += file.length();
                            j2 += 1;
                        }
                    }
                    while (true) {
                        m.limits.getClass();
                        // Limits are 1048576 bytes and 1024 files, and both must hold to stop. For
                        // example 1200 files of 1 KB each: 176 are removed, leaving 1024 files and
                        // 1024 KB.
                        if (j <= 1048576) {
                            m.limits.getClass();
                            if (j2 <= 1024) {
                                return;
                            }
                        }
                        // The queue is never empty here, because the totals only exceed the limits
                        // while matching entries remain.
                        File file2 = ((LogFileManager.FileEntry) priorityQueue.remove()).file;
                        TraceLog.Category category3 = TraceLog.category;
                        ActivityResultType activityResultType3 = ActivityResultType.REQUESTS;
                        AppUtils.unscramble(" mo  irvigmentr ");
                        file2.getName();
                        fg.hW();
                        j2 += -1;
                        j += -file2.length();
                        // The totals drop even if delete fails, so the loop still ends.
                        file2.delete();
                    }
                } finally {
                    // Waiters on drained are signalled on every exit, including the early return
                    // and exceptions.
                    ReentrantLock reentrantLock = m.lock;
                    reentrantLock.lock();
                    try {
                        m.drained.signalAll();
                        Unit unit2 = Unit.INSTANCE;
                    } finally {
                        reentrantLock.unlock();
                    }
                }
            }
        // Case 4 leaves only by the return in its loop or by an exception, so it never falls into
        // this case.
        case 5:
            {
                Function0 function0 = (Function0) target;
                int i = SocialGameViewGroup.DEFAULT_INDEX;
                function0.invoke();
            }
            break;
        case 6:
            {
                VideoUploadFragment fragment = (VideoUploadFragment) target;
                Dialog dialog = fragment.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            break;
        case 7:
            {
                FollowListFragment fragment = (FollowListFragment) target;
                SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefresh;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
                CommonReportValue commonReportValue = fragment.viewModel;
                if (commonReportValue == null) {
                    commonReportValue = null;
                }
                commonReportValue.load(true, true);
            }
            break;
        case 8:
            {
                LiveTabsFragment fragment = (LiveTabsFragment) target;
                // Acts only when merged lists are on, the fragment is attached and its activity is
                // not finishing.
                if (AnchorConfigHelper.isImListMerge() && fragment.isAdded()) {
                    Handler handler = ActivityUtils.mainHandler;
                    if (!ActivityUtils.isFinishing(fragment.getActivity())) {
                        List list = LiveTabsFragment.TAB_TITLES;
                        // TAB_TITLES is static and shared; it is refilled with exactly these two
                        // titles before attachTabs builds the tabs from it.
                        list.clear();
                        list.add(Integer.valueOf(R.string.s5m));
                        list.add(Integer.valueOf(R.string.s5n));
                        fragment.attachTabs();
                        ViewPager2 viewPager2 = fragment.viewPager;
                        if (viewPager2 != null) {
                            RecyclerView.Adapter adapter = viewPager2.getAdapter();
                            if (adapter != null) {
                                // Makes the pager rebind to the new tab list.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
            break;
        case 9:
            {
                LoadResult loadResult = (LoadResult) target;
                AppInit appInit = AppInit.instance;
                NimUIKit.logout();
                Logger2 logger2 = Logger2.instance;
                Logger2.log(AppUtils.unscramble("AettsuiRyrhoop"), AppUtils.unscramble("dgso-tLlhn qwuooiog"));
                // A Loaded result with enabled set passes its count, a null result leaves -1, and
                // any other result throws.
                boolean isLoaded = loadResult instanceof LoadResult.Loaded;
                int i2 = -1;
                if (isLoaded) {
                    LoadResult.Loaded d = (LoadResult.Loaded) loadResult;
                    if (d.enabled) {
                        i2 = d.count;
                    }
                } else if (loadResult != null) {
                    throw new NoWhenBranchMatchedException();
                }
                AppInit appInit2 = AppInit.instance;
                appInit2.getClass();
                ActivityStack activityStack = ActivityStack.instance;
                activityStack.getClass();
                // Foreground state is read before finishAllActivities, which would otherwise
                // change it.
                boolean z3 = !ActivityStack.appInForeground;
                ActivityStack.finishAllActivities();
                Logger2.log(AppUtils.unscramble("AettsuiRyrhoop"), AppUtils.unscramble("dgsoquw,tgoLonohil -") + i2 + AppUtils.unscramble("\uff0cgdk=ocarnbu") + z3);
                // The splash screen starts only if the app was in the foreground, with the count
                // or -1.
                if (!z3) {
                    boolean z4 = SplashActivity.firstLaunch;
                    DatingApplication datingApplication = DatingApplication.instance;
                    if (datingApplication == null) {
                        datingApplication = null;
                    }
                    SplashActivity.Companion.start(i2, datingApplication);
                }
                // Set whether or not the splash screen was started.
                AppInit.initialized = true;
            }
            break;
        case 10:
            NotificationInnerView.refresh((NotificationInnerView) target);
            break;
        case 11:
            ((View) target).setClickable(true);
            break;
        case 12:
            ((TouchGestureHandler) target).tapEnabled = true;
            break;
        case 13:
            {
                LiveRtcPresenter p = (LiveRtcPresenter) target;
                // Reports error 1000 only if the client is still not in a room when this runs.
                if (!RtcManager.inRoom) {
                    p.onError(1000, AppUtils.unscramble("toem tiu"));
                    Logger2.instance.e(AppUtils.unscramble("xlLolsaClGvoonhe-riltrbe"), AppUtils.unscramble("tooinm:on  auniJehtnClte"));
                }
            }
            break;
        case 14:
            {
                PkRoomController c = (PkRoomController) target;
                View view = c.anchorView;
                // A missing anchor view counts as y 0 and height 0, so the offset is just the 20
                // dp gap.
                int intValue = (int) (view != null ? view.getY() : 0.0f);
                View view2 = c.anchorView;
                int height = view2 != null ? view2.getHeight() : 0;
                // For example y 300 and height 100, with 20 dp equal to 40 px, give an offset of
                // 440.
                int dpToPxFloat = intValue + height + ((int) UiUtils.dpToPxFloat(20));
                Logger2 logger22 = Logger2.instance;
                StringBuilder sb = new StringBuilder();
                V2.ErrorDispatcher.append("mnaoigT=rp", sb, dpToPxFloat, ", y=", intValue);
                logger22.d(PkRoomController.TAG3, ListAppender.append(" hieg=ht", sb, height));
                // Containers are moved only for a positive offset.
                if (dpToPxFloat > 0) {
                    ViewGroup viewGroup = c.localVideoContainer;
                    if (viewGroup != null) {
                        ViewHelper.applyOffset(viewGroup, null, dpToPxFloat, null, 13);
                    }
                    ViewGroup viewGroup2 = c.remoteVideoContainer;
                    if (viewGroup2 != null) {
                        ViewHelper.applyOffset(viewGroup2, null, dpToPxFloat, null, 13);
                    }
                }
            }
            break;
        default:
            MessageListPanelEx.aZ((MessageListPanelEx) target);
            break;
        }
    }
}
