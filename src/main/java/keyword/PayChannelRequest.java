/*
 * Single-argument suspend lambda that asks the data source held by ContactResult.service for the
 * Toggle of one keyword. The keyword is sent as a StatusMessage of type KEYWORD_TYPE_PAY_CHANNEL.
 * KeywordChecker.fetchKeyword builds one with a null completion and hands it to RetryOps.retry.
 * create and invoke produce a fresh instance per call carrying the same keyword, and invokeSuspend
 * runs a two-state machine around the single fetch.
 */
package keyword;

import app.status.StatusMessage;
import app.status.StatusType;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class PayChannelRequest extends SuspendLambda implements Function1<Object, Object> {
    public int state;
    public final String keyword;

    public PayChannelRequest(String keyword, Continuation<? super PayChannelRequest> completion) {
        super(1, (Continuation) completion);
        this.keyword = keyword;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation)
            new PayChannelRequest(keyword, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p) {
        // Each invoke runs on a new instance at state 0, so one run's state 1 never carries over
        // to the next call.
        return ((PayChannelRequest) (Object) create(
            (Continuation) p)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }

            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            KeywordDataSource dataSource = ContactResult.service.getValue();
            StatusType type = StatusType.KEYWORD_TYPE_PAY_CHANNEL;
            StatusMessage message = new StatusMessage(type, keyword);
            // State 1 is stored before fetch, so if fetch suspends, the resumed call returns the
            // delivered value instead of fetching again.
            state = 1;
            result = dataSource.fetch(message, this);
            if (result == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        // The value is returned unwrapped: either the Result2 from fetch directly, or the resumed
        // value once throwOnFailure has let it pass.
        return result;
    }

  }
