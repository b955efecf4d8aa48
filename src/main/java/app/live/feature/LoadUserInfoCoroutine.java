/*
 * Suspend block that fetches the user's info from UserApi2. On a successful result it runs
 * UpdateCallPriceCoroutine on the IO dispatcher to copy the video call price into the MeFragment.
 * The label field marks the resume point: 0 sends the request, 1 resumes with the request's
 * result, 2 resumes after the price update, and any other value throws IllegalStateException.
 * Exceptions from the request, the result handling or the update are caught and printed, not
 * propagated.
 */
package app.live.feature;

import com.normetra.app.live.lib_commons.model.UserInfo;

import app.live.api.UserApi2;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.network3.RemoteServiceFactory;

import app.api.ApiResult;

public final class LoadUserInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final MeFragment fragment;

    public LoadUserInfoCoroutine(MeFragment meFragment, Continuation<? super LoadUserInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = meFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadUserInfoCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadUserInfoCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Leaving done returns Unit normally. Leaving failed prints the exception stored in e
        // first.
        done:
        {
            Exception e;
            failed:
            {
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                        }
                        try {
                            ResultKt.throwOnFailure(obj);
                            // The price update has finished, so there is nothing left to do.
                            break done;
                        } catch (Exception e1) {
                            e = e1;
                            break failed;
                        }
                    }
                    try {
                        // The request result arrived after a suspension. A failed result throws
                        // here and goes to the print path.
                        ResultKt.throwOnFailure(obj);
                    } catch (Exception e1) {
                        e = e1;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                    try {
                        UserApi2 userApi2 = RemoteServiceFactory.getService(UserApi2.class, true, true);
                        String key = AppUtils.unscramble("dadarsvcilopyli_p_eile_c");
                        // Set before the call so a suspended request resumes in the label 1 branch
                        // with its result in obj.
                        this.label = 1;
                        obj = userApi2.getUserInfo(key, this);
                        if (obj == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break failed;
                    }
                }
                try {
                    // The direct and resumed paths meet here, with obj holding the ApiResult. Data
                    // is read before the success check but is only passed on when isSuccess is
                    // true.
                    ApiResult apiResult = (ApiResult) obj;
                    UserInfo userInfo = (UserInfo) apiResult.getData();
                    if (apiResult.isSuccess()) {
                        CoroutineDispatcher io = Dispatchers.getIO();
                        UpdateCallPriceCoroutine updateCallPriceCoroutine = new UpdateCallPriceCoroutine(this.fragment, userInfo, null);
                        // Set before withContext so that, if the update suspends, the block
                        // resumes in the label 2 branch.
                        this.label = 2;
                        if (BuildersKt.withContext(io, updateCallPriceCoroutine, this) == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    }
                    // An unsuccessful result ends the block with no update and no log.
                    break done;
                } catch (Exception e1) {
                    e = e1;
                }
            }
            // Only reached through break failed; the block still returns Unit afterwards.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
