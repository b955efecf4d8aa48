/*
 * Pushes the new avatar URL into the view model and republishes the stored user info on EventBus.
 * It runs in a single pass with no suspension point, and AvatarUploader launches it on the main
 * dispatcher.
 */
package app.live.upload;

import app.api.ApiResult;
import com.normetra.app.live.lib_commons.model.UploadAvatarModel;
import com.normetra.app.live.lib_commons.model.UserInfo;
import app.call.state.UserInfoHolder;
import app.data.UserSession;
import app.events5.EventBus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyUser extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApiResult<UploadAvatarModel> result;
    public final ChatUploadViewModel viewModel;

    public NotifyUser(ChatUploadViewModel chatUploadViewModel, ApiResult<UploadAvatarModel> apiResult, Continuation<? super NotifyUser> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = chatUploadViewModel;
        this.result = apiResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotifyUser(this.viewModel, this.result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyUser) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Uses setValue directly; by the time AvatarUploader starts this, it has already checked
        // that the data and its URL are non-empty.
        this.viewModel.resultMessage.setValue(this.result.getData().getAvatarUrl());
        UserSession.INSTANCE.getClass();
        UserInfo userInfo = UserSession.getUserInfo2();
        // When no user info is stored, nothing is posted and the method returns null instead of
        // Unit.
        if (userInfo != null) {
            EventBus eventBus = EventBus.INSTANCE;
            EventBus.post(new UserInfoHolder(userInfo));
            return Unit.INSTANCE;
        }
        return null;
    }
}
