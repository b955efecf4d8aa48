/*
 * Coroutine body with no suspension points. It starts CallingActivity from the given activity,
 * passing the command and its scene as intent extras, then writes a log entry. CallBackCmdHandler
 * runs it on the main dispatcher.
 */
package app.call3;

import android.app.Activity;
import android.content.Intent;

import com.normetra.app.live.msg.nimsdk.customcmd.CallBackCmd;

import ZXd.f20SZa.e0h0p.n2Re67b_.eQ03Kzfa.call.CallingActivity;

import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchActivityCoroutine extends SuspendLambda implements
        Function2<Object, Object, Object> {
    public LaunchActivityCoroutine(Activity activity, CallBackCmd callBackCmd, Continuation<? super LaunchActivityCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$activity = activity;
        this.$callBackCmd = callBackCmd;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LaunchActivityCoroutine(this.$activity,this.$callBackCmd,(Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke builds a fresh copy through create and runs it at once, so it returns Unit unless
        // something throws.
        return ((LaunchActivityCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was started with a failed result.
        ResultKt.throwOnFailure(obj);
        int launchMode = CallingActivity.NO_FLAG;
        // Starting from an Activity context needs no FLAG_ACTIVITY_NEW_TASK. The command itself is
        // put as an extra, so its type must be one that an Intent can carry.
        this.$activity.startActivity(
                new Intent()
                        .setClass(
                        this.$activity,
                       CallingActivity.class)
                       .putExtra(
                               AppUtils.unscramble("KAAMCCE_DB_C_YLKL")
                               ,this.$callBackCmd)
                       .putExtra(
                               AppUtils.unscramble("KAACY_S_CEBE_LLKNCE"),
                                this.$callBackCmd.getScene()));
        Logger2 logger = Logger2.INSTANCE;
        Logger2.log(
        AppUtils.unscramble("CatycvliBtcAilka"   ),
        AppUtils.unscramble( "s BcttaialvCArtltyakic"));
        return Unit.INSTANCE;
    }
    public final Activity $activity;
    public final CallBackCmd $callBackCmd;
}
