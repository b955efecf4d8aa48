/*
 * Coroutine body that receives the chat partner's UserInfo and updates the chat screen from it. A
 * blocked partner ends the chat: the code shows a toast, records the uid among the blocked uids
 * and posts an exit event for the current screen. Otherwise it fills the title bar, when there is
 * one, in one of two layouts. Special, official, campaign, interactive and game accounts get a
 * reduced layout, and everyone else gets name, online status, avatar and badges. Last, the view
 * model is told to sync its user state unless it is a special user or already configured.
 */
package app.chat.session2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat2.ChatViewModel;
import app.chat2.UserIdFlowCoroutine;
import app.data.UserSession;
import app.events5.EventBus;
import app.live.state.ScreenEvent;
import app.pay.coins.ImageLoader;
import app.storage.UiUtils;
import app.support.CommonHelpers;
import app.util3.AppConfig;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.LevelConfigs;
import app.util3.Logger2;
import app.util3.ToastUtils;

import com.normetra.app.live.design.component.image.RoundImageView;
import com.normetra.app.live.internal.dialog.BlockedUserStore;
import com.normetra.app.live.lib_commons.constants.ChatScreenType;
import com.normetra.app.live.lib_commons.model.LevelConfig;
import com.normetra.app.live.lib_commons.model.UserConfigData;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.thirdlib.nimsdk.ui.ChatTitleDefaultView;
import com.normetra.app.live.thirdlib.nimsdk.ui.ChatTitleView;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChatTitleBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Value passed to create. invokeSuspend casts it to UserInfo, so only a UserInfo may be passed
     * in.
     */
    public Object userInfo;
    public final CallSession fragment;

    public ChatTitleBinder(CallSession fragment, Continuation<? super ChatTitleBinder> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ChatTitleBinder binder = new ChatTitleBinder(fragment, (Continuation) completion);
        // Each call gets its own instance that holds the value passed in.
        binder.userInfo = value;
        return (Continuation<Unit>) (Continuation) binder;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ChatTitleBinder) (Object) create((UserInfo) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Nothing in this body suspends, so the incoming result is only checked for a failure.
        ResultKt.throwOnFailure(result);
        UserInfo userInfo = (UserInfo) this.userInfo;
        // Logs the partner's user status before any branch runs, so every call leaves a trace.
        Logger2.instance.d(AppUtils.unscramble("CcFetnnrgSmeaheatr"), AppUtils.unscramble("ut1S treassu") + userInfo.getUserStatus());
        boolean blocked = userInfo.isBlocked();
        CallSession fragment = this.fragment;
        if (blocked) {
            kotlin.Lazy mainLooperLazy = ToastUtils.mainLooperLazy;
            ToastUtils.showLong(fragment.getString(com.normetra.app.live.R.string.s8h));
            // Adds the uid to the shared blockedUids set, so other code that reads the set sees
            // this user as blocked.
            BlockedUserStore.blockedUids.add(userInfo.getUid());
            EventBus eventBus = EventBus.INSTANCE;
            int flag = CallSession.STATE_FLAG;
            ChatScreenType chatScreenType = fragment.getChatViewModel().getScreenType();
            String string = fragment.getChatViewModel().getUserId();
            if (string == null) {
                // Used when the view model has no user id, so the exit event always gets a
                // non-null string.
                string = AppUtils.unscramble("");
            }
            // Posts the exit event for this screen type and user instead of closing the screen
            // directly.
            EventBus.post(new ScreenEvent.ExitEvent(chatScreenType, string));
        }
        else {
            ChatTitleView chatTitleView2 = fragment.titleView;
            // Without a title view, only the state sync below runs.
            if (chatTitleView2 != null) {
                ChatTitleDefaultView defaultView = chatTitleView2.defaultView;
                // Throws NullPointerException here if the title view has no default view.
                defaultView.getClass();
                MutableStateFlow<UserConfigData> mutableStateFlow = AppConfig.configFlow;
                boolean isSpecialUid = AppConfig.isSpecialUid(userInfo.getUid());
                // Any of these flags picks the reduced title. isSpecialUid alone also decides the
                // subtitle text further down.
                if (isSpecialUid || userInfo.isOfficialUser() || userInfo.isCampaignUser() || userInfo.isInteractiveUser() || userInfo.isGameUser()) {
                    ImageView imageView = defaultView.reportIcon;
                    if (imageView == null) {
                        imageView = null;
                    }
                    // INVISIBLE keeps each element's space in the layout, while the divider uses
                    // GONE and gives up its space.
                    imageView.setVisibility(View.INVISIBLE);
                    View view = defaultView.divider;
                    if (view == null) {
                        view = null;
                    }
                    view.setVisibility(View.GONE);
                    View view2 = defaultView.nameLabel;
                    if (view2 == null) {
                        view2 = null;
                    }
                    view2.setVisibility(View.INVISIBLE);
                    View view3 = defaultView.avatarView;
                    if (view3 == null) {
                        view3 = null;
                    }
                    view3.setVisibility(View.INVISIBLE);
                    ImageView imageView2 = defaultView.statusIcon;
                    if (imageView2 == null) {
                        imageView2 = null;
                    }
                    imageView2.setVisibility(View.INVISIBLE);
                    TextView textView = defaultView.subtitleLabel;
                    if (textView == null) {
                        textView = null;
                    }
                    String string;
                    // For special uids the subtitle is one of two resource strings, picked by
                    // whether the signed-in user is a leader. Other reduced accounts show their
                    // display name.
                    if (isSpecialUid) {
                        UserSession userSession = UserSession.INSTANCE;
                        UserInfo userInfo2 = UserSession.getUserInfo2();
                        string = (userInfo2 != null && userInfo2.isLeader()) ? AppResources.getAppString(com.normetra.app.live.R.string.s6b) : AppResources.getAppString(com.normetra.app.live.R.string.s6d);
                    } else {
                        string = userInfo.getDisplayName();
                    }
                    textView.setText(string);
                } else {
                    // Only interviewees see the level icon. The last argument is true for anyone
                    // who is not a plain user.
                    if (CommonHelpers.isInterviewee()) {
                        ImageView imageView3 = defaultView.secondaryIcon;
                        if (imageView3 == null) {
                            imageView3 = null;
                        }
                        imageView3.setVisibility(View.VISIBLE);
                        List<LevelConfig> list = LevelConfigs.localLevels;
                        int level = userInfo.getLevel();
                        boolean z4 = !userInfo.isUser();
                        ImageView imageView4 = defaultView.secondaryIcon;
                        LevelConfigs.loadIconInto(level, imageView4 == null ? null : imageView4, z4);
                    }
                    TextView textView2 = defaultView.nameLabel;
                    if (textView2 == null) {
                        textView2 = null;
                    }
                    textView2.setText(userInfo.getDisplayName());
                    defaultView.setOnlineStatus(userInfo.getUserOnlineStatus());
                    RoundImageView roundImageView = defaultView.avatarView;
                    if (roundImageView == null) {
                        roundImageView = null;
                    }
                    ImageLoader.loadAvatar(roundImageView, userInfo);
                    ImageView imageView5 = defaultView.arrowIcon;
                    if (imageView5 == null) {
                        imageView5 = null;
                    }
                    // The arrow icon shows only when the partner is a trader and the trader badge
                    // setting is on.
                    UiUtils.setVisibleIfTrue(imageView5, userInfo.isTrader() && AppConfig.isTraderBadgeEnabled());
                }
            }
            // Special or already configured view models skip the sync and the follow-up coroutine.
            if (!fragment.getChatViewModel().isSpecialUser() && !fragment.getChatViewModel().isUserConfigured()) {
                fragment.getChatViewModel().syncUserState();
                ChatViewModel chatViewModel = fragment.getChatViewModel();
                // Starts UserIdFlowCoroutine for this view model after syncUserState has been
                // called.
                coroutines.CoroutineLauncher.launch(androidx.lifecycle.TI_2.y(chatViewModel), null, null, new UserIdFlowCoroutine(chatViewModel, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
