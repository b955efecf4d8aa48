/*
 * Fetches the setting for the captured user id from the upload-check service. On a successful
 * response it reads one boolean field from the returned JSON object and passes it to the view
 * model's refresher. Exceptions from building the service, sending the request or resuming are
 * printed and end the coroutine with Unit. Null data, a non-JSON payload or a missing field throws
 * inside the last try, is printed as well, and leaves the refresher unchanged.
 */
package app.chat2;

import app.api.ApiResult;

import app.live.api.UploadCheckService;

import app.network3.RemoteServiceFactory;

import app.util3.AppUtils;

import com.google.gson.JsonObject;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SyncSettingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int step;
    public final String userId;
    public final ChatViewModel viewModel;

    public SyncSettingCoroutine(ChatViewModel viewModel, String userId, Continuation completion) {
        super(2, completion);
        this.userId = userId;
        this.viewModel = viewModel;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        String userId = this.userId;
        // Each launch gets its own instance carrying the same view model and user id. The scope
        // value is ignored.
        return (Continuation<Unit>) (Continuation) new SyncSettingCoroutine(this.viewModel, userId, completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((SyncSettingCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.step) {
            case 0:
                ResultKt.throwOnFailure(result);
                try {
                    UploadCheckService service = RemoteServiceFactory.getService(UploadCheckService.class, true, true);
                    String userId = this.userId;
                    // Step 1 is set before the call, so a suspended request resumes into case 1,
                    // which rethrows a failed result into its own catch.
                    this.step = 1;
                    result = service.fetchSetting(userId, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return Unit.INSTANCE;
                }
                break;
            case 1:
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return Unit.INSTANCE;
                }
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            ApiResult apiResult = (ApiResult) result;
            if (apiResult.isSuccess()) {
                JsonObject data = (JsonObject) apiResult.getData();
                // A field absent from the data yields null from get, and the call on it throws.
                // The catch below prints that exception, and the refresher is not updated.
                boolean hasCopy = data.get(AppUtils.unscramble("cxecnr__nliaeepclea")).getAsBoolean();
                this.viewModel.refresher.update(hasCopy);
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
