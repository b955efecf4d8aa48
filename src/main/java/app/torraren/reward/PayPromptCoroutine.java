package app.torraren.reward;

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

/**
 * Coroutine body of PayLauncher.startPayment's direct-pay branch in a live room: it asks
 * RechargeRewardHandler for the pay prompt of the caller's scene with the caller's info, as
 * app.live.privateroom.PayPromptCoroutine does for the private room. The source is kept with the
 * call; fetchPayReward takes none.
 */
public final class PayPromptCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Context context;
    public final EventScene scene;
    public final String source;
    public final PayExtraInfo info;

    public PayPromptCoroutine(Context context, EventScene scene, String source, PayExtraInfo info, Continuation<? super PayPromptCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.scene = scene;
        this.source = source;
        this.info = info;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PayPromptCoroutine(this.context, this.scene, this.source, this.info, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PayPromptCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Label 1 is the resume after fetchPayReward suspended; its result is only checked for
        // failure.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            final RechargeRewardHandler rechargeRewardHandler = ChatUtils.getJointService(RechargeRewardHandler.class);
            // The label must be set before the call so that a resume lands in the label-1 branch.
            this.label = 1;
            if (rechargeRewardHandler.fetchPayReward(this.context, this.scene, this.info, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
