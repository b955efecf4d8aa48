/*
 * Runs one deferred UI or session action on target, chosen by kind. The target is cast to the type
 * the chosen branch expects, so pairing a kind with the wrong type fails with a ClassCastException
 * when run() executes. Branches read and write their targets' fields directly. They also touch
 * shared statics: the tab title list, the app-start flag and the activity stack.
 */
package app.dispatch4;


import app.main.home.ui.entry.SplashActivity;

import app.anchor.util.AnchorConfigHelper;

import adv.ListAppender;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;


import com.normetra.app.live.DatingApplication;
import com.normetra.app.live.R;
import com.normetra.app.live.game.SocialGameViewGroup;
import com.normetra.app.live.internal.widget.NotificationInnerView;
import com.netease.nim.uikit.api.NimUIKit;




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




import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.NoWhenBranchMatchedException;

import java.util.List;


// kind selects which posted action to run; target is the object that action works on.
public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run(); any value other than 5 to 14 runs nothing.
     */
    public final int kind;
    /**
     * Stored as Object and cast in each branch. A null target gets through case 9 and leaves the
     * count at -1; other branches dereference it.
     */
    public final Object target;

    /**
     * Takes target before kind. A mismatched pair is only caught at the cast inside run().
     */
    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 5:
            {
                // The function's return value is dropped.
                Function0 function0 = (Function0) target;
                int i = SocialGameViewGroup.DEFAULT_INDEX;
                function0.invoke();
            }
            break;
        case 6:
            {
                VideoUploadFragment fragment = (VideoUploadFragment) target;
                // Dismisses the fragment's progress dialog only if the field holds one; a null
                // field means there is nothing to close.
                Dialog dialog = fragment.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            break;
        case 7:
            {
                FollowListFragment fragment = (FollowListFragment) target;
                // The spinner is turned on before loadList is called with both flags true. A null
                // swipeRefresh skips only the spinner, not the load.
                SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefresh;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
                fragment.viewModel.loadList(true, true);
            }
            break;
        case 8:
            {
                LiveTabsFragment fragment = (LiveTabsFragment) target;
                // The tabs are rebuilt only when the merge setting is on and the fragment is still
                // attached.
                if (AnchorConfigHelper.isImListMerge() && fragment.isAdded()) {
                    Handler handler = ActivityUtils.mainHandler;
                    // A finishing host activity also skips the rebuild.
                    if (!ActivityUtils.isFinishing(fragment.getActivity())) {
                        // TAB_TITLES is static and shared by every LiveTabsFragment, so clearing
                        // it and adding exactly two string ids changes it for all instances.
                        // attachTabs is called only after it holds the two new entries.
                        List list = LiveTabsFragment.TAB_TITLES;
                        list.clear();
                        list.add(Integer.valueOf(R.string.s5m));
                        list.add(Integer.valueOf(R.string.s5n));
                        fragment.attachTabs();
                        ViewPager2 viewPager2 = fragment.viewPager;
                        if (viewPager2 != null) {
                            RecyclerView.Adapter adapter = viewPager2.getAdapter();
                            if (adapter != null) {
                                // Makes the pager adapter rebind its pages after the change. This
                                // is skipped if either the pager or its adapter is null.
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
                // Logs out of NimUIKit before the result is examined.
                NimUIKit.logout();
                Logger2 logger2 = Logger2.instance;
                Logger2.log(AppUtils.unscramble("AettsuiRyrhoop"), AppUtils.unscramble("dgso-tLlhn qwuooiog"));
                // Derives the count handed to the splash launcher; it stays -1 unless the result
                // is Loaded with enabled set. For example, Loaded with enabled true and count 3
                // gives 3, enabled false gives -1, and null gives -1.
                boolean isLoaded = loadResult instanceof LoadResult.Loaded;
                int i2 = -1;
                if (isLoaded) {
                    LoadResult.Loaded d = (LoadResult.Loaded) loadResult;
                    if (d.enabled) {
                        i2 = d.count;
                    }
                } else if (loadResult != null) {
                    // Any other non-null result throws here, before activities are finished or the
                    // initialized flag is set.
                    throw new NoWhenBranchMatchedException();
                }
                AppInit appInit2 = AppInit.instance;
                appInit2.getClass();
                ActivityStack activityStack = ActivityStack.instance;
                activityStack.getClass();
                // The foreground state is read before finishAllActivities runs, so it reflects the
                // app as it was when this action started.
                boolean z3 = !ActivityStack.appInForeground;
                ActivityStack.finishAllActivities();
                Logger2.log(AppUtils.unscramble("AettsuiRyrhoop"), AppUtils.unscramble("dgsoquw,tgoLonohil -") + i2 + AppUtils.unscramble("\uff0cgdk=ocarnbu") + z3);
                // Only an app that was in the foreground restarts through the splash launcher with
                // the derived count. From the background, every activity is just finished.
                if (!z3) {
                    boolean z4 = SplashActivity.firstLaunch;
                    DatingApplication datingApplication = DatingApplication.instance;
                    if (datingApplication == null) {
                        datingApplication = null;
                    }
                    SplashActivity.Launcher.start(i2, datingApplication);
                }
                // Set on every path that did not throw, whether or not the splash was started.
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
                // Reports error code 1000 only if RtcManager shows no room at the moment this
                // runs; if a room is joined by then, nothing happens.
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
                // The container top margin is the anchor's y (truncated to int), plus its height,
                // plus UiUtils' pixel value for 20. If that value is 60, a y of 100.7 and a height
                // of 300 give 100 + 300 + 60 = 460. A null anchor makes both y and height 0,
                // leaving only the 20dp part.
                int intValue = (int) (view != null ? view.getY() : 0.0f);
                View view2 = c.anchorView;
                int height = view2 != null ? view2.getHeight() : 0;
                int dpToPxFloat = intValue + height + ((int) UiUtils.dpToPxFloat(20));
                Logger2 logger22 = Logger2.instance;
                StringBuilder sb = new StringBuilder();
                V2.ErrorDispatcher.append("mnaoigT=rp", sb, dpToPxFloat, ", y=", intValue);
                logger22.d(PkRoomController.TAG3, ListAppender.append(" hieg=ht", sb, height));
                // Margins change only for a positive total; zero or less leaves both containers
                // untouched.
                if (dpToPxFloat > 0) {
                    ViewGroup viewGroup = c.localVideoContainer;
                    if (viewGroup != null) {
                        // Local and remote containers get the same margin, and each is skipped if
                        // null.
                        ViewHelper.updateMargins(viewGroup, null, dpToPxFloat, null, 13);
                    }
                    ViewGroup viewGroup2 = c.remoteVideoContainer;
                    if (viewGroup2 != null) {
                        ViewHelper.updateMargins(viewGroup2, null, dpToPxFloat, null, 13);
                    }
                }
            }
            break;
        }
    }
}
