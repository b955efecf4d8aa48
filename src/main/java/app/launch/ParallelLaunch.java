package app.launch;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import runtime.ResultKt;
import runtime.Unit;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import collections.CollectionSizes;

import suspending.SuspendLambda;

import functions.Function1;
import functions.Function2;

import coroutines.AwaitableJob;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

/**
 * Runs action on every item, each in its own child coroutine of the given scope, and completes
 * only after all of them have been awaited.
 */
public final class ParallelLaunch extends SuspendLambda implements Function2<Object, Object, Object> {
    private Object savedValue;

    public int label;

    public final List<Object> items;

    public final Function1<Object, Unit> action;

    public ParallelLaunch(List<Object> items, Function1<Object, Unit> action, Continuation2<? super ParallelLaunch> continuation) {
        super(2, (Continuation2) continuation);
        this.items = items;
        this.action = action;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        ParallelLaunch copy = new ParallelLaunch(items, action, (Continuation2) continuation);
        copy.savedValue = obj;
        return (Continuation2<Unit>) (Continuation2) copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ParallelLaunch) (Object) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 0 is the first entry. Label 1 is a resume after an await, with the iterator parked
        // in savedValue.
        int state = this.label;
        Iterator iterator;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }

            // The iterator is restored, so the loop picks up the next job instead of starting them
            // all again. throwOnFailure rethrows if the awaited job failed.
            iterator = (Iterator) savedValue;
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            CoroutineScope scope = (CoroutineScope) savedValue;
            Iterable<Object> items = (Iterable) this.items;
            ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(items));
            // Start one child job per item, then wait for each in turn.
            for (Object item : items) {
                list.add(CoroutineLauncher.async(scope, null, new InvokeItem(action, item, null), 3));
            }

            iterator = list.iterator();
        }

        while (iterator.hasNext()) {
            AwaitableJob deferred = (AwaitableJob) iterator.next();
            // The iterator and label must be saved before await, since a suspended await re-enters
            // invokeSuspend with label 1.
            savedValue = iterator;
            this.label = 1;
            if (deferred.await(this) == suspended) {
                return suspended;
            }

        }

        return Unit.INSTANCE;
    }
}
