/*
 * Coroutine body that suspends for 800 ms, then reads CallActivity.mode and calls the host's
 * getChatViewModel, discarding both results. label records the resume point: it is 0 on first
 * entry and is set to 1 before the delay, so a resume after suspension lands in case 1. create
 * makes a new instance for the same host with label back at 0.
 */
package app.live4;

import app.call.handler.CallActivity;
import app.util3.AppUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DelayKt;

/**
 @UseCase 延迟 800 毫秒后访问 [host] 的聊天视图模型

 @param host 上下文外部
 */
public final class DelayedRefresh extends SuspendLambda implements Function2<Object, Object, Object> {

	public int label;
	public final CallActivity host;

	public DelayedRefresh(CallActivity host, Continuation<? super DelayedRefresh> completion) {
		super(2, completion);

		this.host = host;
	}

	@Override
	public Continuation<Unit> create(Object value, Continuation<?> completion) {
		Continuation<Unit> continuation = (Continuation<Unit>) (Continuation) new DelayedRefresh(this.host, (Continuation) completion);
		return continuation;
	}

	@Override
	public Object invoke(Object left, Object right) {
		return ((DelayedRefresh) this.create(left, (Continuation) right)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public Object invokeSuspend(Object resumeResult) {

		CoroutineSingletons coroutineSuspend = CoroutineSingletons.COROUTINE_SUSPENDED;

		switch (label) {
			case 0 -> {
				ResultKt.throwOnFailure(resumeResult);

				// 挂起 800 毫秒
				this.label = 1;
				// If delay suspends, COROUTINE_SUSPENDED goes back to the caller and invokeSuspend
				// is entered again later with label 1; otherwise execution leaves the switch and
				// continues below it.
				if (DelayKt.delay(800L, this) == coroutineSuspend) {
					return coroutineSuspend;
				}

			}

			case 1 -> {
				ResultKt.throwOnFailure(resumeResult);
			}
			// Reached only when label is something other than 0 or 1, a state this body never
			// sets.
			default -> throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
		}

		int mode = CallActivity.mode;
		// 仅访问聊天视图模型，不使用其返回值
		this.host.getChatViewModel();

		return Unit.INSTANCE;
	}
}
