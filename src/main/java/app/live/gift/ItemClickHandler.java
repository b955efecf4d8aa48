/*
 * Handles clicks on match wall list items that carry a UserInfo. A click on the kam view does one
 * of two things. With auto-play on, it only shows the card container. Otherwise it logs an event
 * and, unless the cached user is marked deleted, starts an offline resource download for the
 * user's cover. A click on the i4z view logs the greeting status, then opens chat, greets and
 * shows the greet dialog, or launches GreetingEventCoroutine. The choice depends on interviewee
 * status, greeting status and repurchase state. Long clicks are left unconsumed.
 */
package app.live.gift;

import adv.ListAppender;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.R;
import com.normetra.app.live.internal.dialog.GreetDialog;
import com.normetra.app.live.lib_commons.model.RecoCover;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.netease.nim.uikit.common.adapter.OnItemClickListener;

import app.analytics2.EventBuilder;
import app.data.UserInfoRepository;
import app.data.UserSession;
import app.diagnostics.CommonReportValue;
import app.diagnostics.RankType;
import app.log.Reporter;
import app.offline.resource.OfflineResourceWorker;
import app.settings2.PrefStore;
import app.support.CommonHelpers;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;
import app.chatentry.ChatLauncher;
import chat.ChatScreenType2;
import app.ui2.ViewHelper;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.LifecycleKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ItemClickHandler implements OnItemClickListener {

    public final MatchWallFragment owner;

    public ItemClickHandler(MatchWallFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view, int position, Object item) {
        // The cast has no type check, so a non-UserInfo item throws ClassCastException. A null
        // item passes through to the null checks below.
        UserInfo user = (UserInfo) item;
        MatchWallFragment ref = owner;
        
        // A null view skips both branches, so the click does nothing.
        if (view != null) {
            int viewId = view.getId();
            // Receives the low-resolution cover URL for the download and stays null when the user
            // has no RecoCover.
            String unscDe = null;

            if (viewId == R.id.kam) {
                Lazy prefsLazyRef = PrefStore.INSTANCE.getPrefsLazy();
                // With auto-play on, only the card container is shown. No event is logged, even
                // for a null user.
                if (PrefStore.isAutoPlay()) {
                    ViewHelper.show(ref.getCardContainer());
                    return;
                }
                if (user != null) {
                    int i = MatchWallFragment.DEFAULT_INDEX;

                    // Both view branches log under the same event name. This one passes "5"
                    // through ListAppender.appendParam and uses the returned key for the image
                    // wall picture URL. The greeting branch passes "3" and the greeting status.
                    EventBuilder builder = new EventBuilder(AppUtils.unscramble("m_aahcwltl"));
                    builder.putParam(AppUtils.unscramble("ttaueg_dri"), user.getUid());
                    builder.putParam(ListAppender.appendParam("5", builder,
                        AppUtils.unscramble("type"), "prulc_i"), user.getImageWallPicUrl());
                    // Both branches flush with the same false and 3 arguments.
                    Reporter.Logs.flush(builder, false, 3);
                    Context context = ref.getContext();
                    if (context != null) {
                        UserInfoRepository repo = UserInfoRepository.instance;
                        String uid = user.getUid();
                        // A null uid is replaced before the cache lookup, so getCachedUser never
                        // receives null.
                        if (uid == null) {
                            uid = AppUtils.unscramble("");
                        }
                        repo.getClass();
                        UserInfo cachedUser = UserInfoRepository.getCachedUser(uid);
                        // A cached user marked deleted ends the click with a long toast. A cache
                        // miss (null) goes on to the download.
                        if (cachedUser != null && cachedUser.isDeleted()) {
                            Lazy mainLooperLazyRef = ToastUtils.mainLooperLazy;
                            ToastUtils.showLong(context.getString(R.string.n04));
                            return;
                        }
                        if (context != null) {
                            RankType rankType = RankType.MatchWall;
                            String uid2 = user.getUid();
                            RecoCover recoCover = user.getRecoCover();
                            CommonReportValue url = null;
                            // Either cover URL may be null when the user has no RecoCover, and
                            // both are passed on as they are.
                            String url2 = recoCover != null ? recoCover.getUrl() : null;
                            RecoCover recoCover2 = user.getRecoCover();
                            if (recoCover2 != null) {
                                unscDe = recoCover2.getUrlLow();
                            }
                            OfflineResourceWorker.launchDownload(context, uid2, rankType, 
                                url2, unscDe, url, 32);
                        }
                    }
                }
            } else if (viewId == R.id.i4z) {
                int i2 = MatchWallFragment.DEFAULT_INDEX;
                ref.getClass();
                if (user != null) {
                    EventBuilder builder2 = new EventBuilder(AppUtils.unscramble("m_aahcwltl"));
                    builder2.putParam(AppUtils.unscramble("ttaueg_dri"), user.getUid());
                    builder2.putParam(ListAppender.appendParam("3", builder2,
                        AppUtils.unscramble("type"), "gitrgunsste_tea"),
                        String.valueOf(user.getGreetingStatus()));
                    Reporter.Logs.flush(builder2, false, 3);

                    // An interviewee goes straight to chat whatever the greeting status, but only
                    // while the fragment has an activity.
                    if (CommonHelpers.isInterviewee()) {
                        FragmentActivity activity = ref.getActivity();
                        if (activity != null) {
                            ChatLauncher.startChat(activity, user.getUid(), 
                                ChatScreenType2.MatchWall, ref.getPageType());
                        }
                    } else {
                        Logger2 logger = Logger2.INSTANCE;
                        // The status is logged before the switch below uses it.
                        Logger2.log(AppUtils.unscramble("MFecmhtgantra"), 
                            AppUtils.unscramble("c It:c,uk ltscctaiash") + user.getGreetingStatus());

                        // Status 1 opens chat and status 2 launches the pay coroutine. Status 0
                        // greets. Any other value also greets, except that a repurchasing session
                        // opens chat instead.
                        switch (user.getGreetingStatus()) {
                            // Status 0 starts the greeting (greetUser) on the fragment lifecycle. It then shows
                            // the greet dialog only if the fragment still has an activity.
                            case 0:
                                BuildersKt.launch(LifecycleKt.getCoroutineScope(ref.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SayHiCoroutineKt.greetUser(ref, user, user, (Continuation) continuation));
                                FragmentActivity activity2 = ref.getActivity();
                                if (activity2 != null) {
                                    GreetDialog.Launcher.show(activity2, user.getUid());
                                }
                                break;
                                
                            case 1:
                                String uid3 = user.getUid();
                                // Chat opens only for a non-empty uid and an attached context.
                                // Otherwise this case does nothing more.
                                if (uid3 != null && uid3.length() != 0) {
                                    Context context2 = ref.getContext();
                                    if (context2 != null) {
                                        ChatLauncher.startChat(context2, uid3, 
                                            ChatScreenType2.MatchWall, ref.getPageType());
                                    }
                                }
                                break;
                                
                            case 2:
                                String uid4 = user.getUid();
                                // uid4 may be null and is handed to GreetingEventCoroutine
                                // unchanged.
                                BuildersKt.launch(LifecycleKt.getCoroutineScope(ref.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GreetingEventCoroutine(ref, uid4, null));
                                break;
                                
                            default:
                                UserSession.INSTANCE.getClass();
                                UserInfo sessionUser;
                                // Repurchase holds if either the session flag is set or the
                                // session user's own flag is set. A null session user counts as
                                // false.
                                if (UserSession.isRepurchase() || 
                                    ((sessionUser = UserSession.getUserInfo2()) != null && sessionUser.isRepurchase())) {
                                    String uid5 = user.getUid();
                                    if (uid5 != null && uid5.length() != 0) {
                                        Context context3 = ref.getContext();
                                        if (context3 != null) {
                                            ChatLauncher.startChat(context3, uid5, 
                                                ChatScreenType2.MatchWall, ref.getPageType());
                                        }
                                    }
                                } else {
                                    // Follows the same path as status 0: the greeting coroutine is
                                    // launched first, then the dialog is shown if an activity is
                                    // attached.
                                    BuildersKt.launch(LifecycleKt.getCoroutineScope(ref.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SayHiCoroutineKt.greetUser(ref, user, user, (Continuation) continuation));
                                    FragmentActivity activity3 = ref.getActivity();
                                    if (activity3 != null) {
                                        GreetDialog.Launcher.show(activity3, user.getUid());
                                    }
                                }
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final boolean onLongClick(View view, int position, Object item) {
        UserInfo user = (UserInfo) item;
        // Returning false leaves the long click unconsumed, so other handlers may still receive
        // it.
        return false;
    }
}
