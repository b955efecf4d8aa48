/*
 * A coroutine that queries the user's daily task once. It stores the result on the TaskPanelHolder
 * and calls bindPanel only when the result succeeds with status 1 or 2 and the task can be shown.
 * A failure while calling, resuming or reading the result is printed and ends the coroutine
 * without touching the panel.
 */
package app.live.room3;

import com.normetra.app.live.lib_commons.model.UserDailyTaskModel;

import app.api.ApiResult;
import app.live.api.UserApi2;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TaskStatusLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the query, 1 when resumed with its result; other values throw.
     */
    public int label;
    public final TaskPanelHolder owner;

    public TaskStatusLoader(TaskPanelHolder taskPanelHolder, Continuation<? super TaskStatusLoader> continuation) {
        super(2, (Continuation) continuation);
        this.owner = taskPanelHolder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TaskStatusLoader(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TaskStatusLoader) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Starts as the incoming result so that, on resumption with label 1, the break below leads
        // straight to handling it.
        Object response = result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                try {
                    UserApi2 userApi = RemoteServiceFactory.getService(UserApi2.class, true, true);
                    this.label = 1;
                    // If this suspends, the response arrives later through the result parameter
                    // with label 1.
                    response = UserApi2.UserApiDefaults.queryDailyTask(userApi, this);
                    if (response == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure before suspending ends the coroutine with nothing bound.
                    return Unit.INSTANCE;
                }
                break;
            case 1:
                try {
                    // A failed request rethrows here; it is printed and the panel is not bound.
                    ResultKt.throwOnFailure(result);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    return Unit.INSTANCE;
                }
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            ApiResult apiResult = (ApiResult) response;
            if (apiResult.isSuccess()) {
                int status = ((UserDailyTaskModel) apiResult.getData()).getStatus();
                // Any other status, a false canShow or an unsuccessful result leaves userTask
                // unset, and bindPanel is not called.
                if (((status == 1 || status == 2) && ((UserDailyTaskModel) apiResult.getData()).getCanShow()) == true) {
                    // userTask must be set before bindPanel, which reads it to choose between the
                    // in-progress and completed views.
                    this.owner.userTask = (UserDailyTaskModel) apiResult.getData();
                    TaskPanelHolder.bindPanel(this.owner);
                }
            }
        } catch (Exception e) {
            // Also catches a null or non-model data payload, which would make the casts or getters
            // throw.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
