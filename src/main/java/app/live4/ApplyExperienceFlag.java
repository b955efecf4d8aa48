/*
 * Coroutine body that copies the experience-call flag from a successful user-info response onto
 * the host activity's user info, then checks the chat view model's fragment and video view. create
 * builds a fresh instance bound to the same host and response, and invoke runs create and then
 * invokeSuspend with Unit. It has no suspension points, so one call to invokeSuspend runs it from
 * start to end.
 */
package app.live4;

import app.api.ApiResult;
import app.call.handler.CallActivity;

import chat.ChatViewModel;

import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 @UseCase
 /最内部 2级匿名函数

 将成功响应中的体验通话标记写入 [host] 的用户属性

 @param host 上下文外部
 @property[apiResult] 成功的 服务响应
 */
public final class ApplyExperienceFlag extends SuspendLambda implements Function2<Object, Object, Object> {
	public final CallActivity host;
	public final ApiResult<UserInfo> apiResult;

	public ApplyExperienceFlag(CallActivity host, ApiResult<UserInfo> apiResult, Continuation<? super ApplyExperienceFlag> completion) {
		super(2, completion);

		this.host = host;
		this.apiResult = apiResult;
	}

	@Override
	public Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new ApplyExperienceFlag(this.host, this.apiResult, (Continuation) completion);
	}

	@Override
	public Object invoke(Object o, Object o2) {
		return ((ApplyExperienceFlag) create(o, (Continuation<Unit>) o2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public Object invokeSuspend(Object result) {

		CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// 挂起点的 恢复状态
		ResultKt.throwOnFailure(result);

		CallActivity host = this.host;
		UserInfo userProperties = host.userInfo;
		if (userProperties != null) {
			// getData() is read only when host.userInfo is non-null, and FetchUserInfo creates
			// this body only after isSuccess() returned true.
			userProperties.setCanExperienceCall(this.apiResult.getData().getCanExperienceCall());
		}

		ChatViewModel chatViewModel = host.getChatViewModel();
		if (chatViewModel.getFragment().isActive() && chatViewModel.getVideoView() != null) {
			// 满足条件时直接抛出 NullPointerException
			throw null;
		}

		return Unit.INSTANCE;
	}
}
