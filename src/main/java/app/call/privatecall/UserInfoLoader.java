/*
 * Loads the peer's user info and then fills in the call chat fragment's header. It sets the
 * fragment's session, runs UserInfoFetchTask on the IO dispatcher through withContext, and stores
 * the result in selfUserInfo. With non-null info it loads the avatar and sets the chat frame,
 * nickname and level icon. It shows or hides the follow button, resizing the bottom bar to match,
 * and pushes a MicGiftUserInfo into an open gift panel found by tag. It finishes with onRoomReset.
 * A null result leaves all views untouched.
 */
package app.call.privatecall;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.call.CallViewModel;
import app.data.UserSession;
import app.image.ImageLoader;
import app.live.gift2.LiveGiftPanel;
import app.support.Analytics;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.live.data.MicGiftUserInfo;

import app.config2.CallScene;

import app.chat.session2.GiftPanelFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.storage.UiUtils;

import app.util3.AppUtils;
import app.util3.LevelConfigs;

public final class UserInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    // fragment kept across the suspension point
    public CallChatFragment pendingFragment;
    public final CallChatFragment fragment;

    public UserInfoLoader(CallChatFragment voiceChatFragment, Continuation<? super UserInfoLoader> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = voiceChatFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserInfoLoader(this.fragment, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((UserInfoLoader) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Stays null unless the tag lookup below finds a GiftPanelFragment.
        GiftPanelFragment giftPanelFragment = null;
        CallChatFragment voiceChatFragment = this.fragment;
        CallChatFragment target;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // Locals do not survive suspension, so the target fragment is restored from the field
            // saved before withContext.
            target = this.pendingFragment;
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // The session is assigned before the fetch, so it is set even if the fetch throws.
            voiceChatFragment.session = UserSession.INSTANCE;
            UserInfoFetchTask fetchTask = new UserInfoFetchTask(voiceChatFragment, null);
            this.pendingFragment = voiceChatFragment;
            this.label = 1;
            // withContext runs the fetch on the IO dispatcher and resumes in the caller's context,
            // where the view work below happens.
            obj = BuildersKt.withContext(Dispatchers.getIO(), fetchTask, this);
            if (obj == obj2) {
                return obj2;
            }
            target = voiceChatFragment;
        }
        // Stored even when null, which overwrites any earlier info; target and voiceChatFragment
        // refer to the same fragment.
        target.selfUserInfo = (UserInfo) obj;
        UserInfo userInfo = voiceChatFragment.selfUserInfo;
        if (userInfo != null) {
            Activity activity = voiceChatFragment.getActivity();
            ImageView imageView = voiceChatFragment.callerAvatar;
            // The avatar load is skipped when the activity or the view is missing, or when the
            // activity is already destroyed.
            if (activity != null && imageView != null && !activity.isDestroyed()) {
                ImageLoader.loadWithOptions(activity, imageView, userInfo.getAvatarUrl());
            }
            voiceChatFragment.subtitleAdapter().setChatFrame(userInfo.getChatFrame());
            TextView textView2 = voiceChatFragment.titleText;
            if (textView2 != null) {
                textView2.setText(userInfo.getNickName());
            }
            ImageView imageView2 = voiceChatFragment.shareIcon;
            if (imageView2 != null) {
                // Visible for any level of 0 or more, so level 0 shows the icon and -1 hides it;
                // loadIconInto below is called either way.
                UiUtils.setVisibleIfTrue(imageView2, userInfo.getLevelV2() >= 0);
            }
            LevelConfigs.loadIconInto(userInfo.getLevelV2(), voiceChatFragment.shareIcon, userInfo.isAnchor());
            // the follow button is shown only for users not yet followed outside interview calls
            followState:
            {
                // Not followed and not an Interview scene shows the button with a 146 dp bar;
                // followed, or in an Interview, hides it with a 110 dp bar. A null view model
                // gives a null scene, which counts as not Interview, so the button is shown.
                if (!Analytics.getFollowRoomStatus(userInfo.getFollowStatus())) {
                    CallViewModel callViewModel = voiceChatFragment.roomViewModel;
                    if ((callViewModel != null ? callViewModel.callExtraInfo.getCallScene() : null) != CallScene.Interview) {
                        ImageView followButton = voiceChatFragment.followButton;
                        if (followButton != null) {
                            UiUtils.setVisibleIfTrue(followButton, true);
                        }
                        View view = voiceChatFragment.bottomBar;
                        if (view != null) {
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            if (layoutParams != null) {
                                // The dp value is scaled by dpToPxScaled and truncated to int; a
                                // bar without layout params is left as it is.
                                layoutParams.width = (int) UiUtils.dpToPxScaled(146);
                            }
                        }
                        break followState;
                    }
                }
                ImageView followButton = voiceChatFragment.followButton;
                if (followButton != null) {
                    UiUtils.setVisibleIfTrue(followButton, false);
                }
                View view2 = voiceChatFragment.bottomBar;
                if (view2 != null) {
                    ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
                    if (layoutParams2 != null) {
                        layoutParams2.width = (int) UiUtils.dpToPxScaled(110);
                    }
                }
            }
            FragmentActivity fragmentActivity = voiceChatFragment.getActivity();
            if (fragmentActivity != null) {
                String tag = AppUtils.decode("gffgai_rt");
                Fragment findFragmentByTag = fragmentActivity.getSupportFragmentManager().findFragmentByTag(tag);
                // A fragment under this tag that is not a GiftPanelFragment is ignored.
                if (findFragmentByTag != null && findFragmentByTag instanceof GiftPanelFragment) {
                    giftPanelFragment = (GiftPanelFragment) findFragmentByTag;
                }
                if (giftPanelFragment != null) {
                    MicGiftUserInfo micInfo = new MicGiftUserInfo(userInfo);
                    // The panel fragment's field is set even when its giftPanel view is null; the
                    // live panel is updated only if it exists.
                    giftPanelFragment.micGiftUserInfo = micInfo;
                    LiveGiftPanel liveGiftPanel = giftPanelFragment.giftPanel;
                    if (liveGiftPanel != null) {
                        liveGiftPanel.setMicUser(micInfo);
                    }
                }
            }
            // Runs last, and only when user info was loaded.
            voiceChatFragment.onRoomReset();
        }
        return Unit.INSTANCE;
    }
}
