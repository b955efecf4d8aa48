/*
 * Suspending dispatcher that walks HomeActivity.eventHandlers in list order, calling each
 * ActivityIntentHandler with the activity, the intent and the appearedInBackground flag. A handler
 * call may suspend. The loop then parks its locals in fields, sets label to 1 and returns the
 * suspension marker. On re-entry it restores them, reads the resumed StateKey and goes on. After
 * the loop it removes two extras from the intent and logs the outcome.
 */
package app.live.flow;

import app.home.HomeActivity;
import app.util3.AppUtils;
import app.util3.Logger2;

import android.content.Intent;

import logging.LogAppender;

import app.intent.ActivityIntentHandler;
import intent.StateKey;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DispatchIntentHandlers extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * savedIntent, handlerIterator, savedInBackground and savedActivity carry the loop's locals
     * across a suspension and only matter while label is 1.
     */
    public Intent savedIntent;
    public Iterator handlerIterator;
    public boolean savedInBackground;
    /**
     * label is 0 before the first run and 1 while a handler call is pending; any other value
     * throws IllegalStateException.
     */
    public int label;
    public HomeActivity savedActivity;
    public final HomeActivity activity;
    public final Intent intent;
    public final boolean appearedInBackground;

    public DispatchIntentHandlers(HomeActivity activity, Intent intent, boolean appearedInBackground, Continuation<? super DispatchIntentHandlers> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.intent = intent;
        this.appearedInBackground = appearedInBackground;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DispatchIntentHandlers(this.activity, this.intent, this.appearedInBackground, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DispatchIntentHandlers) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Iterator it;
        HomeActivity handlerActivity;
        Intent handlerIntent;
        boolean inBackground;
        boolean handled = false;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                handlerActivity = this.activity;
                // The handler list is read once, at the start; only its iterator is carried across
                // suspensions. An empty list leaves handled false and goes straight to the cleanup
                // below.
                it = ((Iterable) ((List) handlerActivity.eventHandlers.getValue())).iterator();
                handlerIntent = this.intent;
                inBackground = this.appearedInBackground;
                break;
            case 1:
                inBackground = this.savedInBackground;
                it = this.handlerIterator;
                handlerIntent = this.savedIntent;
                handlerActivity = this.savedActivity;
                ResultKt.throwOnFailure($result);
                // On re-entry $result is the suspended handler's StateKey, and its enabled flag
                // decides whether the loop continues.
                handled = ((StateKey) $result).getEnabled();
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Stops at the first handler that reports the intent as handled
        while (!handled && it.hasNext()) {
            ActivityIntentHandler handler = (ActivityIntentHandler) it.next();
            // State is saved before every call because, if the handler suspends, re-entry at case
            // 1 can rebuild the loop only from these fields.
            this.savedActivity = handlerActivity;
            this.savedIntent = handlerIntent;
            this.handlerIterator = it;
            this.savedInBackground = inBackground;
            this.label = 1;
            $result = handler.handle(handlerActivity, handlerIntent, inBackground, this);
            if ($result == coroutineSuspended) {
                return coroutineSuspended;
            }
            handled = ((StateKey) $result).getEnabled();
        }
        String dispatchKey = AppUtils.unscramble("pdanathc_o_aistu");
        Intent sourceIntent = this.intent;
        // Both extras are removed whether or not any handler took the intent, so a later dispatch
        // of this same Intent object does not see them.
        sourceIntent.removeExtra(dispatchKey);
        sourceIntent.removeExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn"));
        Logger2 logger2 = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("diiqAtnytaMci-v");
        // handled goes into the log entry, so it records false both when no handler accepted the
        // intent and when the list was empty.
        LogAppender.logAppended("icdcmetnpyorrrb et iotts cepseeut n", new StringBuilder(), handled, logger2, tag);
        return Unit.INSTANCE;
    }
}
