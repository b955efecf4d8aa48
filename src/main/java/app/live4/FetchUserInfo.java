/*
 * Coroutine body that fetches user info from the remote UserApi2 service and, when the result
 * reports success, runs ApplyExperienceFlag on the IO dispatcher with that result. label tracks
 * resume points: 0 on first entry, 1 after getUserInfo suspended, 2 after withContext suspended.
 * Cases 0 and 1 continue below the switch with value holding the response, while case 2 just
 * finishes. An exception at any step is logged through LiveEventHandler.logError and the coroutine
 * returns Unit instead of rethrowing.
 */
package app.live4;

import app.api.ApiResult;
import app.call.handler.CallActivity;
import app.live.api.UserApi2;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 @UseCase
 /最外部 1级匿名函数

 请求用户信息 请求成功则在 [IO] 提供的调度器中执行子协程 [ApplyExperienceFlag] 出错时记录日志

 @param host 上下文外部
 */
public final class FetchUserInfo extends SuspendLambda implements Function2<Object, Object, Object> {
	public int label;
	public final CallActivity host;

	public FetchUserInfo(CallActivity host, Continuation<? super FetchUserInfo> completion) {
		super(2, completion);

		this.host = host;
	}

	@Override
	public Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new FetchUserInfo(host, (Continuation) completion);
	}

	@Override
	public Object invoke(Object o, Object o2) {
		return ((FetchUserInfo) create(o, (Continuation<Unit>) o2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public Object invokeSuspend(Object value) {
		CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

		// 挂起点的 恢复状态
		switch (this.label) {
			case 0 -> {
				ResultKt.throwOnFailure(value);
				try {
					UserApi2 userApiService = RemoteServiceFactory.getService(UserApi2.class, true, true);
					String scene = AppUtils.unscramble("cxecnr__nliaeepclea");

					// label is set before the call so that, if getUserInfo suspends, the resume
					// enters case 1 with the response as value.
					this.label = 1;

					// value is overwritten with the response when the call completes without
					// suspending, so the code after the switch reads it the same way on both
					// paths.
					value = userApiService.getUserInfo(scene, this);

					if (value == coroutineSuspended) {
						return coroutineSuspended;
					}
				} catch (Exception e) {
					// A failure in the service lookup or the request is logged and ends the
					// coroutine; nothing retries it.
					LiveEventHandler.logError("e:", new StringBuilder(), e, Logger2.INSTANCE, AppUtils.unscramble("CcAtath"));
					return Unit.INSTANCE;
				}
			}
			case 1 -> {
				try {
					ResultKt.throwOnFailure(value);
				} catch (Exception e) {
					LiveEventHandler.logError("e:", new StringBuilder(), e, Logger2.INSTANCE, AppUtils.unscramble("CcAtath"));
					return Unit.INSTANCE;
				}
			}
			// Resuming after withContext leaves nothing to do except surface a failed result.
			case 2 -> {
				try {
					ResultKt.throwOnFailure(value);
				} catch (Exception e) {
					LiveEventHandler.logError("e:", new StringBuilder(), e, Logger2.INSTANCE, AppUtils.unscramble("CcAtath"));
				}
				return Unit.INSTANCE;
			}
			default -> throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
		}

		try {
			ApiResult userInfoResult = (ApiResult) value;
			// A response whose isSuccess() is false is dropped without any logging.
			if (userInfoResult.isSuccess()) {
				DefaultScheduler scheduler = DefaultScheduler.INSTANCE;
				CoroutineContext dispatcher = Dispatchers.getIO();
				ApplyExperienceFlag applyExperienceFlag = new ApplyExperienceFlag(host, userInfoResult, null);

				this.label = 2;

				if (BuildersKt.withContext(dispatcher, applyExperienceFlag, this) == coroutineSuspended) {
					return coroutineSuspended;
				}
			}
		} catch (Exception e) {
			LiveEventHandler.logError("e:", new StringBuilder(), e, Logger2.INSTANCE, AppUtils.unscramble("CcAtath"));
		}

		return Unit.INSTANCE;
	}
}
