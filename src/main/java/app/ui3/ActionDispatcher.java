/*
 * Sends several unrelated UI callbacks through one class. The constructor stores a target object
 * and an int, and each interface method casts the target to the one type it serves, so an instance
 * works only for the callback that matches the object it was built with. A chronometer tick
 * updates a private call screen's balance, hint and countdown views. Other callbacks open a
 * profile from a gift rank list, open a game page or a nearby user from a list, style live wall
 * tabs, and pass picked URIs to a JS bridge upload or answer its pending callback.
 */
package app.ui3;

import androidx.activity.result.ActivityResultCallback;
import app.adapter.BaseAdapter;
import app.analytics2.EventBuilder;
import app.main.home.ui.entry.GameWebActivity;
import app.bridge2.JsBridgeHandler;
import app.call.privatecall.PrivateCallFragment;
import app.chat.compose.ChatUtils;
import collections.ListJoiner;
import app.data.UserInfoRepository;
import kotlin.jvm.functions.Function1;
import app.game.actions.GameTabFragment;
import app.game.GameDetail;
import app.game.GameInfo2;
import app.live.ui5.GiftPanelFragment;
import app.live.model4.GiftRankUser;
import app.nearby.NearbyListFragment;
import user.UserInfoService;
import app.diagnostics.RankType;
import app.log.Logs;
import app.live.audit2.LiveRoomController;
import androidx.lifecycle.LifecycleOwnerKt;
import settings.Options;
import app.callstate.CallState;
import kotlin.Lazy;
import app.tabs.TabHelper;
import app.share.util.Formatter;
import app.util3.AppUtils;
import app.util3.Logger;
import app.util3.Logger2;
import app.util3.ToastUtils;
import app.gift.send.RankViewModel;
import app.live.audit.LiveWallFragment;
import app.offline.resource.OfflineResourceWorker;
import app.attribution.coroutine.AttributionManager;
import tasks.ListenerTask;
import org.json.JSONObject;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.CallExtraInfo;
import com.normetra.app.live.lib_commons.model.RecoCover;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.thirdlib.agora_ui.ui.MyChronometer;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared dispatcher: target is cast per callback. In onItemClick, type 3 is the game tab, and any
 * other value is the nearby list.
 */
public final class ActionDispatcher implements BaseAdapter.OnItemClickListener,
        TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback, BaseAdapter.OnItemChildClickListener,
        MyChronometer.OnChronometerTickListener, ListenerTask.Listener {
    /**
     * Picks the branch in onItemClick; no other callback reads it.
     */
    public final int type;
    /**
     * Every callback casts this to the type it serves, so an object of the wrong runtime class
     * throws ClassCastException only when that callback fires, not at construction.
     */
    public final Object target;

    /**
     * Stores both values without checks; the pairing of target and type is the caller's
     * responsibility.
     */
    public ActionDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /** Kind 9: the attribution tracker's answer goes to the AttributionManager that registered it. */
    @Override
    public final void onRetrievedInstallAttribution(JSONObject raw) {
        ((AttributionManager) this.target).onInstallAttribution(raw.toString());
    }

    /**
     * getSecond() is the elapsed time in whole seconds. The steps run in order: the one-time face
     * recognition step, the balance text visibility, an early return for random-match calls in the
     * first minute, and then the remaining-time hint and countdown.
     */
    @Override
    public final void onChronometerTick(MyChronometer myChronometer) {
        // Reused for the balance text and later the hint text, so each section reads its view
        // again instead of trusting an earlier value.
        View view;
        PrivateCallFragment privateCallFragment = (PrivateCallFragment) this.target;
        // Face recognition is switched off once after 8 seconds. Clearing the flag keeps the event
        // from being sent again on later ticks. The hidden layout keeps its space.
        if (myChronometer.getSecond() >= 8L && privateCallFragment.getFaceRecognitionEnabled()) {
            privateCallFragment.post(AppUtils.unscramble("vieod"), AppUtils.unscramble("eeDtaccbeneneaFtoli"), Boolean.FALSE);
            view = privateCallFragment.getBackgroundLayout();
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
            privateCallFragment.setFaceRecognitionEnabled(false);
        }
        // Visibility 0 is VISIBLE and 8 is GONE. The balance text shows only during the first 60
        // seconds and only when style control is enabled; otherwise the style icon is also
        // removed.
        view = privateCallFragment.getBalanceText();
        if (view != null) {
            CallState callState;
            CallExtraInfo callExtraInfo;
            Options styleCtrl;
            int i;
            // Any null in the chain from content through extraInfo to styleCtrl falls to the else
            // branch, so missing call data hides the balance text instead of throwing.
            if (myChronometer.getSecond() < 60L && (callState = privateCallFragment.getContent()) != null
                    && (callExtraInfo = callState.extraInfo) != null
                    && (styleCtrl = callExtraInfo.getStyleCtrl()) != null && styleCtrl.getEnabled()) {
                i = 0;
            } else {
                ImageView imageView = privateCallFragment.getStyleIcon();
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                i = 8;
            }
            view.setVisibility(i);
        }
        // Random-match calls leave the hint and countdown untouched for their first 59 seconds.
        // From second 60 they fall through to the same countdown logic as every other call.
        if (myChronometer.getSecond() < 60L) {
            CallState callState2 = privateCallFragment.getContent();
            if (callState2 != null) {
                CallExtraInfo callExtraInfo2 = callState2.extraInfo;
                if (callExtraInfo2 != null && callExtraInfo2.getRandomMatch()) {
                    return;
                }
            }
        }
        // getRemainingSeconds is a budget counted from call start. The time shown is that budget
        // minus the elapsed seconds. Example: a budget of 90 at second 30 shows 60, and at second
        // 91 the result is -1, which ends the countdown.
        if (privateCallFragment.getRemainingSeconds() > 0) {
            long second = privateCallFragment.getRemainingSeconds() - myChronometer.getSecond();
            if (second < 0L) {
                // Setting the budget to 0 sends every later tick to the outer else branch, which
                // keeps both views gone.
                privateCallFragment.setRemainingSeconds(0);
                View view2 = privateCallFragment.getHintText();
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                view2 = privateCallFragment.getCountdownText();
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
            } else {
                View statusView = privateCallFragment.getAvatarImage();
                StringBuilder append;
                String str;
                // The hint template depends on whether the avatar image is visible at this tick.
                // Each branch builds a fresh StringBuilder for Formatter.format.
                if (statusView != null && statusView.getVisibility() == View.VISIBLE) {
                    append = new StringBuilder();
                    str = "Tsaeifnrtpdntn b siuhreotennen b hl t onecig o fisuusciiucas dar,i(e";
                } else {
                    append = new StringBuilder();
                    str = "Ta nsuiahlldeeea fttl fhresnew (bic itl ecncinl n rcal  dlaeai f";
                }
                String text = Formatter.format(str, append, second, "s)");
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                int parseColor = Color.parseColor(AppUtils.unscramble("#066f0f"));
                // Spanned.SPAN_INCLUSIVE_INCLUSIVE has the value 18. If the text ends with the
                // seconds followed by "s)", then for 45 the start is length minus 2 digits minus
                // 2, which lands on the 4. The end, length minus 1, stops before the closing
                // parenthesis, so only "45s" is colored.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(parseColor), spannableStringBuilder.length() - String.valueOf(second).length() - 2, spannableStringBuilder.length() - 1, 18);
                TextView hintText = privateCallFragment.getHintText();
                if (hintText != null) {
                    hintText.setText(spannableStringBuilder);
                }
                View hintView = privateCallFragment.getHintText();
                if (hintView != null) {
                    hintView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // With no budget left, the hint and countdown are hidden again on every tick.
            view = privateCallFragment.getHintText();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            View view3 = privateCallFragment.getCountdownText();
            if (view3 != null) {
                view3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The clicked child's row is read by position as a GiftRankUser. When it has a user id, the
     * profile opens through the joint UserInfoService using the fragment's activity; a null id
     * does nothing.
     */
    @Override
    public final void onItemChildClick(BaseAdapter baseAdapter, View view, int i) {
        Fragment fragment = (GiftPanelFragment) this.target;
        int defaultType = GiftPanelFragment.DEFAULT_TYPE;
        String userId = ((GiftRankUser) baseAdapter.getItem(i)).getUserId();
        if (userId != null) {
            ChatUtils.getJointService(UserInfoService.class).openProfile(fragment.requireActivity(), userId, false);
        }
    }

    /**
     * Both branches look up the clicked item by position. The class comment gives the mapping from
     * type to branch.
     */
    @Override
    public final void onItemClick(BaseAdapter baseAdapter, View view, int i) {
        switch (this.type) {
            case 3: {
                GameTabFragment gameTabFragment = (GameTabFragment) this.target;
                int initialIndex = GameTabFragment.initialIndex;
                GameDetail gameDetail = null;
                Object obj = baseAdapter.getItem(i);
                // An item of any other class leaves gameDetail null, so the click does nothing; a
                // GameDetail without a game is ignored the same way.
                if (obj instanceof GameDetail) {
                    gameDetail = (GameDetail) obj;
                }
                if (gameDetail != null) {
                    GameInfo2 game = gameDetail.getGame();
                    if (game != null) {
                        // Ranks are refreshed for the game id and an item event is reported before
                        // the game page starts. The page gets the game's URL, type value, name,
                        // id, a fixed source string and its minify-icon flag.
                        RankViewModel rankViewModel = gameTabFragment.gameViewModel;
                        rankViewModel.refreshRanks(game.getId());
                        GameTabFragment.reportItemEvent(game.getId(), AppUtils.unscramble("rmcdnemeo"));
                        int defaultInt = GameWebActivity.DEFAULT_INT;
                        GameWebActivity.Launcher.start(gameTabFragment.requireActivity(), game.getUrl(), game.getType().getValue(), game.getName(), game.getId(), AppUtils.unscramble("mmae_gy"), game.getShow_minify_icon());
                    }
                }
                return;
            }
            default: {
                NearbyListFragment nearbyListFragment = (NearbyListFragment) this.target;
                Logger.LogTag logTag = NearbyListFragment.TAG;
                // Nothing happens once getActivity returns null, for example after the fragment
                // detaches.
                Context context = nearbyListFragment.getActivity();
                if (context != null) {
                    BaseAdapter listAdapter = nearbyListFragment.adapter;
                    // The item is taken from the fragment's own adapter field, not from the
                    // adapter passed to this callback.
                    UserInfo userInfo = (UserInfo) (listAdapter == null ? null : listAdapter).getItem(i);
                    if (userInfo != null) {
                        UserInfoRepository userInfoRepository = UserInfoRepository.instance;
                        String uid = userInfo.getUid();
                        // A null uid is replaced by a fixed string so the cache lookup always gets
                        // a non-null key.
                        String id = uid == null ? AppUtils.unscramble("") : uid;
                        UserInfo cachedUser = UserInfoRepository.getCachedUser(id);
                        // A cached user marked deleted only gets a long toast. Otherwise the
                        // resource download starts and a click event is logged.
                        if (cachedUser != null && cachedUser.isDeleted()) {
                            Lazy lazyInstance = ToastUtils.mainLooperLazy;
                            ToastUtils.showLong(context.getString(R.string.n04));
                        } else {
                            String uid2 = userInfo.getUid();
                            String id2 = uid2 == null ? AppUtils.unscramble("") : uid2;
                            RankType rankType = nearbyListFragment.listType;
                            RecoCover recoCover = userInfo.getRecoCover();
                            String coverUrl = recoCover != null ? recoCover.getUrl() : null;
                            RecoCover recoCover2 = userInfo.getRecoCover();
                            // Passes the uid, the fragment's list type, and the cover's normal and
                            // low URLs; both URLs are null when the user has no RecoCover.
                            OfflineResourceWorker.launchDownload(context, id2, rankType, coverUrl, recoCover2 != null ? recoCover2.getUrlLow() : null, null, 32);
                            // The click event records the target uid and the distance and is
                            // flushed through Logs.Defaults.
                            EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("nytmcb_casl_er_iekltii"));
                            eventBuilder.putParam(AppUtils.unscramble("ttaueg_dri"), userInfo.getUid());
                            eventBuilder.putParam(AppUtils.unscramble("dntsaeic"), userInfo.getDistance());
                            Logs.Defaults.flush(eventBuilder, false, 3);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * TabLayoutMediator calls this once for each tab position. When getOrNull yields no type for
     * the position, the tab is left as it is.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        LiveWallFragment liveWallFragment = (LiveWallFragment) this.target;
        Integer num = ListJoiner.getOrNull(i, liveWallFragment.getTabTypes());
        if (num != null) {
            int intValue = num;
            // Every tab is inflated in the unselected state with the unselected tab color.
            int tabColor = TabHelper.getTabColor(false);
            TabHelper.inflateTabView(liveWallFragment.getLayoutInflater(), tab, intValue, false, tabColor, 0);
        }
    }

    /**
     * Handles the result of a picker started for the JS bridge. Result code -1
     * (Activity.RESULT_OK) collects URIs, and 0 (Activity.RESULT_CANCELED) answers the pending
     * callback.
     */
    @Override
    public final void onActivityResult(Object obj) {
        JsBridgeHandler jsBridgeHandler = (JsBridgeHandler) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        AtomicInteger atomicInteger = JsBridgeHandler.uploadCounter;
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            ArrayList arrayList = new ArrayList<>();
            ClipData clipData;
            // A multi-select result arrives as ClipData and all its items are taken. The single
            // data URI is used only when ClipData is absent, so a result that carries both gives
            // the clip items only.
            if (intent != null && (clipData = intent.getClipData()) != null) {
                int itemCount = clipData.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    arrayList.add(clipData.getItemAt(i).getUri());
                }
            } else if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    arrayList.add(data);
                }
            }
            Logger2 logger2 = Logger2.instance;
            // Logs how many URIs were collected before deciding what to do.
            Logger2.log(AppUtils.unscramble("JdlkgbrlicaCaBes"), AppUtils.unscramble("ud =Frouaselilip") + arrayList.size());
            // With no URI, the pending callback gets a fixed string and is then set to null, so a
            // later result cannot answer it a second time.
            if (arrayList.isEmpty()) {
                Function1 function1 = jsBridgeHandler.pendingCallback;
                if (function1 != null) {
                    function1.invoke(AppUtils.unscramble(""));
                }
                jsBridgeHandler.pendingCallback = null;
            } else {
                // Only the first URI is handed on for upload; any further selected items are not
                // used.
                Uri uri = (Uri) arrayList.get(0);
                Logger2.log(AppUtils.unscramble("JdlkgbrlicaCaBes"), AppUtils.unscramble("udulfp a=lodrP") + uri);
                LiveRoomController ralraTia = jsBridgeHandler.getRalraTia();
                if (ralraTia != null) {
                    androidx.fragment.app.FragmentActivity activity = jsBridgeHandler.activity;
                    // The upload is skipped when getRalraTia returns null. The pending callback is
                    // not cleared on this path.
                    ralraTia.handleUriIntent(activity, uri, LifecycleOwnerKt.getLifecycleScope(activity), jsBridgeHandler.statusLiveData);
                }
            }
        } else if (activityResult.getResultCode() == 0 || activityResult.getData() == null) {
            Function1 function1 = jsBridgeHandler.pendingCallback;
            if (function1 != null) {
                function1.invoke(AppUtils.unscramble(""));
            }
            jsBridgeHandler.pendingCallback = null;
        }
    }
}
