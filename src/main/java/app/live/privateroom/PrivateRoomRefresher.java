/*
 * Coroutine body that yields once and then fills a private-room video fragment from its view
 * model. It sets background images on two views, then binds user info to two text and avatar
 * pairs. create copies the owner fragment and the scope into a fresh instance, invoke starts it,
 * and invokeSuspend is the state machine that resumes after the yield. If the self info or the
 * peer info is missing it returns before binding, but the backgrounds are already set by then.
 */
package app.live.privateroom;

import android.view.View;
import android.widget.TextView;

import app.gift.send.PrivateRoomViewModel;
import app.support.CommonHelpers;
import app.util3.AppUtils;
import com.normetra.app.live.R;
import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo;
import com.normetra.app.live.data.model.privat.PrivateRoomUserInfo;
import com.normetra.app.live.lib_commons.widget.AvatarImageView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * 延迟刷新用户数据Job
 */
public final class PrivateRoomRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the fragment across the yield, because after a suspension only fields survive, not
     * locals.
     */
    public PrivateRoomVideoFragment target;
    public int state;
    /**
     * Set by create from its value argument; the body only casts it.
     */
    private Object scope;
    public final PrivateRoomVideoFragment owner;

    public PrivateRoomRefresher(PrivateRoomVideoFragment owner, Continuation<? super PrivateRoomRefresher> completion) {
        // 设置param数量
        super(2, (Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a new instance, so its state begins at 0 and runs never share progress.
        PrivateRoomRefresher continuation = new PrivateRoomRefresher(this.owner, (Continuation) completion);
        continuation.scope = value;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Running create and then invokeSuspend with Unit starts the body at state 0; the Unit
        // argument only passes throwOnFailure.
        return ((PrivateRoomRefresher) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        PrivateRoomVideoFragment owner;
        // State 0 is the first run and state 1 is the resume after yield suspended. Any other
        // state means a second resume and throws.
        switch (this.state) {
            case 0: {
                ResultKt.throwOnFailure(result);
                this.scope = (CoroutineScope) this.scope;
                // The fragment is stored in target and state is set to 1 before yield, so a resume
                // in case 1 finds both.
                owner = this.target = this.owner;
                this.state = 1;
                // yield lets other coroutines run first; if it suspends, the dispatcher later
                // calls invokeSuspend again and case 1 runs.
                if (kotlinx.coroutines.YieldKt.yield(this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1: {
                owner = this.target;
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                ResultKt.throwOnFailure(result);
                break;
            }
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // 填充data到Video Fragment
        View cameraPlaceholder = owner.cameraPlaceholder;
        // The backgrounds are set before the null checks below, so they change even when no user
        // info is bound.
        cameraPlaceholder.setBackgroundResource(R.mipmap.mlj);
        View controlsView = owner.controlsView;
        controlsView.setBackgroundResource(R.mipmap.mlk);

        PrivateRoomViewModel roomViewModel = owner.roomViewModel;
        PrivateRoomCallInfo callInfo = roomViewModel.getCallInfo();
        PrivateRoomUserInfo otherUser;
        // otherUser starts as the call's robot info, or null when there is no call info.
        if (callInfo != null) {
            otherUser = callInfo.getRobotInfo();
        } else {
            otherUser = null;
        }

        PrivateRoomUserInfo myself = owner.roomViewModel.getSelfInfo();
        if (myself == null) {
            return Unit.INSTANCE;
        }

        PrivateRoomUserInfo partner = owner.roomViewModel.getPeerInfo();
        if (partner == null) {
            return Unit.INSTANCE;
        }

        TextView subtitleText = owner.subtitleText;
        AvatarImageView avatarView = owner.avatarView;
        PrivateRoomViewModel viewModel = owner.roomViewModel;
        PrivateRoomUserInfo bindUserInfo;
        // Example: if the view model's user id is the current user and the user is not an
        // interviewee and robot info exists, the first pair shows the robot. An interviewee or
        // missing robot info falls back to the peer, and any other user id shows the self info.
        if (viewModel.isCurrentUserId(viewModel.getUserId())) {
            bindUserInfo = !CommonHelpers.isInterviewee() && otherUser != null ? otherUser : partner;
        } else {
            bindUserInfo = myself;
        }

        PrivateRoomVideoFragment.bindUserInfo(owner, subtitleText, avatarView, bindUserInfo);

        TextView nicknameText = owner.nicknameText;
        AvatarImageView partnerAvatarView = owner.partnerAvatarView;
        PrivateRoomViewModel partnerViewModel = owner.roomViewModel;
        // The second pair mirrors the first: a current user id shows the self info, an interviewee
        // or missing robot shows the peer, and otherwise otherUser keeps the robot info.
        if (partnerViewModel.isCurrentUserId(partnerViewModel.getUserId())) {
            otherUser = myself;
        } else if (CommonHelpers.isInterviewee() || otherUser == null) {
            otherUser = partner;
        }

        PrivateRoomVideoFragment.bindUserInfo(owner, nicknameText, partnerAvatarView, otherUser);
        return Unit.INSTANCE;
    }
}
