/*
 * Coroutine body that suspends on UserSession.refreshUserInfo and returns Unit once that call
 * completes. label is 0 on first entry and is set to 1 before the call, so a resume after
 * suspension only rethrows a failed result. create builds new instances through the two-argument
 * constructor with arity 2.
 */
package app.live4;

import app.data.UserSession;
import app.util3.AppUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 @UseCase 挂起调用 [UserSession] 的刷新
 */
public final class PollingTask extends SuspendLambda implements Function2<Object, Object, Object> {
	public int label;

	public PollingTask(int arity, Continuation completion) {
		super(arity, completion);
	}

	// 调用即抛出 NullPointerException
	public PollingTask() {
		super(0);
		throw null;
	}

	@Override
	public Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new PollingTask(2, completion);
	}

	@Override
	public Object invoke(Object left, Object right) {
		return ((PollingTask) (Object) this.create(left, (Continuation) right)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public Object invokeSuspend(Object resumeResult) {
		CoroutineSingletons coroutineSuspend = CoroutineSingletons.COROUTINE_SUSPENDED;
		switch (label) {

			case 0 -> {
				ResultKt.throwOnFailure(resumeResult);

				UserSession userSession = UserSession.INSTANCE;
				Continuation continuation = this;
				label = 1;
				// When refreshUserInfo completes without suspending, execution leaves the switch
				// at once and returns Unit.
				if (userSession.refreshUserInfo(continuation) == coroutineSuspend) {
					return coroutineSuspend;
				}

			}
			case 1 -> ResultKt.throwOnFailure(resumeResult);
			// Reached only for a label other than 0 or 1.
			default -> throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
		}
		return Unit.INSTANCE;
	}

}
