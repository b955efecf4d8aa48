/*
 * Suspend lambda bound to a CallFragment that asks the RechargeRewardHandler service to fetch a
 * pay reward. It passes the fragment's context, the PrivateRoomBottom event scene and a freshly
 * created PayExtraInfo. Whatever fetchPayReward returns is discarded, and the coroutine completes
 * with Unit, including after a suspension. A failure inside fetchPayReward is rethrown on resume
 * by throwOnFailure.
 */
package app.live.privateroom;

import app.chat.compose.ChatUtils;

import android.content.Context;

import com.normetra.app.live.lib_commons.model.PayExtraInfo;
import com.normetra.app.live.lib_commons.model.pay.EventScene;

import app.util3.AppUtils;

import app.live2.RechargeRewardHandler;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

public final class PayPromptCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before fetchPayReward is called, 1 after; any other value throws.
     */
    public int label;
    public final CallFragment fragment;

    public PayPromptCoroutine(CallFragment fragment, Continuation<? super PayPromptCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PayPromptCoroutine(this.fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PayPromptCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Resuming with label 1 only checks for failure; there is nothing left to do.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // The service is resolved on each run, not cached.
            final RechargeRewardHandler rechargeRewardHandler = ChatUtils.getJointService(RechargeRewardHandler.class);
            final Context context = this.fragment.requireContext();
            final EventScene private_room_bottom = EventScene.PrivateRoomBottom;
            // A new info object is sent on each run, with only the defaults from its constructor.
            final PayExtraInfo info = new PayExtraInfo();
            // Set before the call so that a resume does not fetch the reward twice.
            this.label = 1;
            if (rechargeRewardHandler.fetchPayReward(context, private_room_bottom, info, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
