/*
 * Updates state after a successful follow, on whichever dispatcher the caller chose. It shows the
 * profile image, queries the stored user info for the uid and, when found, marks it as followed
 * and saves it. It then posts a UserEntry built from the view's own user info and reports an
 * analytics event. Labels: 0 at start, 1 after queryRoom, 2 after updateUserInfo; L$1 carries the
 * queried user across the second suspension.
 */
package app.live.privateroom;

import app.data.UserSession;

import app.call.state.UserEntry;

import app.chat.compose.ChatUtils;

import app.events4.EventReporter;

import app.events5.EventBus;

import app.gift.send.LiveRoomViewModel;

import app.support.Analytics;

import roomscreen.RoomApi;

import app.ui2.ViewHelper;

import app.util3.AppUtils;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import com.normetra.app.live.lib_commons.model.UserInfo;

public final class UpdateFollowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Holds the queried user while updateUserInfo suspends; a local variable does not survive the
     * suspension.
     */
    public UserInfo L$1;
    public final PrivateRoomView owner;
    public final String uid;
    public final boolean success;

    public UpdateFollowCoroutine(PrivateRoomView owner, String uid, boolean success, Continuation<? super UpdateFollowCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
        this.uid = uid;
        this.success = success;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateFollowCoroutine(this.owner, this.uid, this.success, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateFollowCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        String uid = this.uid;
        PrivateRoomView owner = this.owner;
        UserInfo userInfo;
        // Leaving this block by break or by falling through reaches the shared event-posting code
        // with userInfo set.
        done: {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    // Label 2 restores the user saved before updateUserInfo and skips the query
                    // branch.
                    userInfo = this.L$1;
                    ResultKt.throwOnFailure(obj);
                    break done;
                }
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                // Shown before the query, so the image appears even if no user is found.
                ViewHelper.show(owner.profileView);
                final RoomApi roomApi = ChatUtils.getJointService(RoomApi.class);
                this.label = 1;
                obj = roomApi.queryRoom(uid, this);
                if (obj == suspended) {
                    return suspended;
                }
            }
            // A null result skips the follow-status change and the save, but the event below is
            // still posted.
            userInfo = (UserInfo) obj;
            if (userInfo != null) {
                // The follow status gains this user's follow, unless it already shows it, before
                // it is stored.
                if (!Analytics.getFollowRoomStatus(userInfo.getFollowStatus())) {
                    // The status is toggled only when it does not already count as following, so
                    // the toggle always moves toward following.
                    userInfo.setFollowStatus(Analytics.toggleFollowStatus(userInfo.getFollowStatus()));
                }
                final RoomApi roomApi = ChatUtils.getJointService(RoomApi.class);
                // Saved, and the label set, before the call so that the label-2 resume can restore
                // the user.
                this.L$1 = userInfo;
                this.label = 2;
                if (roomApi.updateUserInfo(userInfo, this) == suspended) {
                    return suspended;
                }
            }
        }
        // Built from the view's own userInfo, not from the queried one.
        final UserInfo entry = new UserInfo();
        final com.normetra.app.live.data.model.user.UserInfo robotBean = owner.userInfo;
        Long value;
        if (robotBean != null) {
            value = Long.valueOf(robotBean.getUid());
        }
        else {
            value = null;
        }
        // When the view has no userInfo, value is a null Long and String.valueOf gives the string
        // "null" as the uid.
        entry.setUid(String.valueOf(value));
        final com.normetra.app.live.data.model.user.UserInfo robotBean2 = owner.userInfo;
        String nickname;
        // A missing user or a null nickname both fall back to a fixed string; the avatar below
        // follows the same rule.
        if (robotBean2 == null || (nickname = robotBean2.getNickname()) == null) {
            nickname = AppUtils.unscramble("");
        }
        entry.setNickName(nickname);
        final com.normetra.app.live.data.model.user.UserInfo robotBean3 = owner.userInfo;
        String avatar;
        if (robotBean3 == null || (avatar = robotBean3.getAvatar()) == null) {
            avatar = AppUtils.unscramble("");
        }
        entry.setAvatarUrl(avatar);
        // Carries the followed uid, the success flag passed in by FollowUserCoroutine and the
        // entry built above.
        EventBus.post(new UserEntry(uid, this.success, entry));
        final String eventName = AppUtils.unscramble("ptonfwe_ro_alanrmlbvo_ioer");
        final String userType = UserSession.getUserType();
        // The role comes from the queried user and is null when the query found nothing; null
        // falls back to a fixed string.
        final String statUserRole = userInfo != null ? userInfo.getRole() : null;
        final String role = statUserRole == null ? AppUtils.unscramble("") : statUserRole;
        final LiveRoomViewModel viewModel = owner.viewModel;
        // Reports the event name, user type, role, the view model's room name, a fixed string and
        // the followed uid.
        EventReporter.reportSixFields(eventName, userType, role, viewModel.getRoomName(), AppUtils.unscramble("3"), this.uid);
        return Unit.INSTANCE;
    }
}
