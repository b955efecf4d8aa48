/*
 * Suspend block, run by AnchorSpecieCoroutine on the main dispatcher. It flushes an analytics
 * event and then shows a short toast. The toast text comes from string resource R.string.tje,
 * formatted with the Specie's increment.
 */
package app.chatmsg;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.pay.Specie;

import app.analytics2.EventBuilder;
import app.log.Logs;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.ToastUtils;

import kotlin.ResultKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SpecieIncrCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Specie specie;

    public SpecieIncrCoroutine(Specie specie, Continuation<? super SpecieIncrCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.specie = specie;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SpecieIncrCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it was resumed with is a failure result.
        ResultKt.throwOnFailure(obj);
        // The event carries only its name and is flushed before the toast appears.
        Logs.Defaults.flush(new EventBuilder(AppUtils.unscramble("ar__y_anointephomcedg")), false, 3);
        // Wrapped in an Object array because that array becomes the format arguments for
        // getString3.
        Object[] Specie = new Object[]{specie.getSpecieIncr()};
        if (Specie[0] == null) {
            // A null increment is replaced by the unscramble of "0", so the format always receives
            // a non-null argument.
            Specie[0] = AppUtils.unscramble("0");
        }

        Lazy lazy = ToastUtils.mainLooperLazy;
        // Runs on whatever thread executes this block; AnchorSpecieCoroutine dispatches it to the
        // main thread.
        ToastUtils.showShort(AppResources.getString3(R.string.tje, Specie));
        return Unit.INSTANCE;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps only specie and binds the given continuation.
        return (Continuation<Unit>) (Continuation) new SpecieIncrCoroutine(this.specie, (Continuation) continuation);
    }
}
