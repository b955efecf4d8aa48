/*
 * Runs FetchRemoteMessages under a 2000 ms limit and always yields a list: the fetched list, or a
 * new empty ArrayList when the limit passes and withTimeoutOrNull returns null. Label 0 starts the
 * timed fetch. Label 1 is the resume point after the fetch suspended, and there throwOnFailure
 * rethrows a failed result.
 */
package app.chat.filter;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;

public final class FetchMessagesWithTimeout extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public FetchMessagesWithTimeout(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new FetchMessagesWithTimeout(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((FetchMessagesWithTimeout) (Object) create((CoroutineScope) obj, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                // Any label other than 0 or 1 means the lambda was resumed in a state it never
                // sets.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            // The fetch lambda is built without a completion; withTimeoutOrNull runs it in its own
            // scope and cancels it when 2000 ms pass.
            FetchRemoteMessages fetch = new FetchRemoteMessages(2, null);
            // The label is set before the call, so a suspended call resumes into the label 1
            // branch instead of starting the fetch again.
            this.label = 1;
            // runs the fetch with a 2 second limit; a null result means no list
            obj = TimeoutKt.withTimeoutOrNull(2000L, fetch, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        List list = (List) obj;
        // Example: a timeout gives null here, so the caller receives an empty list and never null.
        return list == null ? new ArrayList() : list;
    }
}
