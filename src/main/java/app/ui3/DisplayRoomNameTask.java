/*
 * Coroutine body that logs the account settings screen's cache size and then shows the same value
 * in the screen's title text view. create binds every new instance to the screen held in agora,
 * and invokeSuspend does the logging and the view update in one pass. Android allows view changes
 * only on the thread that owns the view, so this body has to run there.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.AccountSettingsFragment;

import android.widget.TextView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import logging.LogHelper;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * Task with no suspension point: each run finishes in one call and returns Unit.
 */
public final class DisplayRoomNameTask
        extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Screen whose cache size is read and whose title view is written; create passes it to every
     * new instance.
     */
    public final AccountSettingsFragment agora;

    public DisplayRoomNameTask(AccountSettingsFragment screen, Continuation<? super DisplayRoomNameTask> completion) {
        // The arity 2 matches Function2, whose two arguments are a coroutine scope and a
        // completion continuation.
        super(2, (Continuation) completion);
        this.agora = screen;
    }

    @Override
    public final Continuation<Unit> create(Object key, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DisplayRoomNameTask(agora, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Builds a fresh instance and runs it at once with Unit as the initial result.
        DisplayRoomNameTask task = (DisplayRoomNameTask) (Object) create((CoroutineScope) p0, (Continuation) p1);
        Unit result = Unit.INSTANCE;
        return task.invokeSuspend(result);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the incoming result before any logging or view work
        // happens.
        ResultKt.throwOnFailure(result);

        Logger2 debug = Logger2.INSTANCE;
        String tag = AccountSettingsFragment.TAG;
        StringBuilder line = new StringBuilder();
        String msg = AppUtils.unscramble("gtcztczTaelSththeeaeCCo =olieaiaS");
        line.append(msg);
        LogHelper.logAppended(line, agora.getCacheSize(), debug, tag);

        TextView labels = agora.titleText;
        if (labels == null) labels = null;
        // getCacheSize is called twice, once for the log line and once here, so each use reads the
        // screen's value at the moment of its own call.
        labels.setText(agora.getCacheSize());
        return Unit.INSTANCE;
    }
}
