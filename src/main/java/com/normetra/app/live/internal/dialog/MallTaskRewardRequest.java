/*
 * Runs a coroutine that asks the ConfigHolder config source for the mall task reward receive popup
 * and discards the result. Label 0 makes the request, label 1 resumes after a suspended fetch and
 * only checks for failure, and any other label throws. RewardConfirmClickListener launches it on
 * the main dispatcher.
 */
package com.normetra.app.live.internal.dialog;

import apputil.StringsKt;
import app.config4.ConfigHolder;
import config.ConfigSource;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.protocol.PopupType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MallTaskRewardRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public MallTaskRewardRequest(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each create builds a fresh instance with arity 2, which matches the scope and
        // continuation pair that invoke passes in.
        return (Continuation<Unit>) (Continuation) new MallTaskRewardRequest(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MallTaskRewardRequest) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringsKt.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            ConfigSource config = ConfigHolder.getConfig();
            PopupType popupType = PopupType.POPUP_TYPE_MALL_TASK_REWARD_RECEIVE;
            // Set before fetchPopup so that a suspended call resumes in the label 1 branch instead
            // of requesting again.
            this.label = 1;
            if (config.fetchPopup(popupType, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
