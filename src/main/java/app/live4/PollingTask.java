package app.live4;

import app.data.UserSession;
import app.util3.AppUtils;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import runtime.ResultKt;
import runtime.Unit;

import lambda.SuspendLambda;

import functions.Function2;

/**
 @UseCase 挂起调用 [UserSession] 的刷新
 */
public final class PollingTask extends SuspendLambda implements Function2<Object, Object, Object> {
	public int label;

	public PollingTask(int arity, Continuation2 completion) {
		super(arity, completion);
	}

	// 调用即抛出 NullPointerException
	public PollingTask() {
		super(0);
		throw null;
	}

	@Override
	public Continuation2<Unit> create(Object value, Continuation2<?> completion) {
		// Copies always use arity 2, whatever arity this instance was built with.
		return (Continuation2<Unit>) (Continuation2) new PollingTask(2, completion);
	}

	@Override
	public Object invoke(Object left, Object right) {
		return ((PollingTask) this.create(left, (Continuation2) right)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public Object invokeSuspend(Object resumeResult) {
		CoroutineSingletons coroutineSuspend = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Arrow cases do not fall through. Case 0 leaves the switch directly when the refresh
		// finishes without suspending.
		switch (label) {

			case 0 -> {
				ResultKt.throwOnFailure(resumeResult);

				UserSession userSession = UserSession.INSTANCE;
				Continuation2 continuation = this;
				// Set before the call so a suspended refresh resumes into case 1, which rethrows
				// its failure.
				label = 1;
				if (userSession.refreshUserInfo(continuation) == coroutineSuspend) {
					return coroutineSuspend;
				}

			}
			case 1 -> ResultKt.throwOnFailure(resumeResult);
			default -> throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
		}
		return Unit.INSTANCE;
	}

}
