/*
 * Suspend block that builds an AnchorMoneyCmd from a UserInfo and posts it on EventBus. It has no
 * suspension point, so invokeSuspend runs straight through and returns Unit.
 */
package app.chatmsg;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.msg.nimsdk.customcmd.AnchorMoneyCmd;

import app.events5.EventBus;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AnchorMoneyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserInfo userInfo;

    /**
     * Arity 2 matches the (scope, continuation) pair that invoke receives.
     */
    public AnchorMoneyCoroutine(UserInfo userInfo, Continuation<? super AnchorMoneyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.userInfo = userInfo;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a fresh copy through create and runs it with Unit as the resume value.
        return ((AnchorMoneyCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it was resumed with is a failure result.
        ResultKt.throwOnFailure(obj);
        EventBus eventBus = EventBus.INSTANCE;
        UserInfo userInfo = this.userInfo;
        String totalSpecie = userInfo.getTotalSpecie();
        String todaySpecie = userInfo.getTodaySpecie();
        // When todaySpecie or cash is null, it is replaced by the unscramble of "0". totalSpecie
        // and the silver beans are passed on exactly as returned.
        if (todaySpecie == null) {
            todaySpecie = AppUtils.unscramble("0");
        }

        String cash = userInfo.getCash();
        if (cash == null) {
            cash = AppUtils.unscramble("0");
        }

        EventBus.post(new AnchorMoneyCmd(totalSpecie, todaySpecie, cash, userInfo.getSilverBeans()));
        return Unit.INSTANCE;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps only userInfo, and the given continuation becomes its completion.
        return (Continuation<Unit>) (Continuation) new AnchorMoneyCoroutine(this.userInfo, (Continuation) continuation);
    }
}
