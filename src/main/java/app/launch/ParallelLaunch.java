/*
 * Suspending body that starts the action on every item concurrently, as async children of the
 * scope passed to create, then awaits them in list order. It works as a state machine: label 0 is
 * the first entry and label 1 is a resume after an await. savedValue holds the scope first and
 * then the iterator of Deferreds, so the loop can pick up where it stopped.
 */
package app.launch;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Deferred;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class ParallelLaunch extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope from create on first entry, then the Deferred iterator across
     * suspensions.
     */
    private Object savedValue;

    /**
     * 0 before the first run and 1 once an await has begun; any other value is rejected.
     */
    public int label;

    public final List<Object> items;

    public final Function1<Object, Unit> action;

    public ParallelLaunch(List<Object> items, Function1<Object, Unit> action, Continuation<? super ParallelLaunch> continuation) {
        super(2, (Continuation) continuation);
        this.items = items;
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ParallelLaunch copy = new ParallelLaunch(items, action, (Continuation) continuation);
        // The receiver scope is stored so that the first invokeSuspend launches the children in
        // it.
        copy.savedValue = obj;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ParallelLaunch) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        Iterator iterator;
        if (state != 0) {
            if (state != 1) {
                // Reached only when resumed in a state this method never sets.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }

            iterator = (Iterator) savedValue;
            // A failed await result is rethrown here and ends the whole launch with that failure.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            CoroutineScope scope = (CoroutineScope) savedValue;
            Iterable<Object> items = (Iterable) this.items;
            // collectionSizeOrDefault presizes the list, using 10 when items is not a Collection.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            // Start one child job per item, then wait for each in turn.
            for (Object item : items) {
                // CoroutineStart.DEFAULT schedules each child at once, so every item may run
                // before the first await.
                list.add(BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InvokeItem(action, item, null)));
            }

            iterator = list.iterator();
        }

        while (iterator.hasNext()) {
            Deferred deferred = (Deferred) iterator.next();
            // The iterator and label are saved before awaiting. With three items, a suspended
            // first await returns, and the resume enters with label 1 and continues at the second.
            savedValue = iterator;
            this.label = 1;
            // The marker means suspend now; any other result means that Deferred was already
            // complete, and the loop moves on at once.
            if (deferred.await(this) == suspended) {
                return suspended;
            }

        }

        return Unit.INSTANCE;
    }
}
