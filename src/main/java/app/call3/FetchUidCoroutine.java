/*
 * Coroutine body that sends the command's scene and the user's uid to CallApi.fetchUid;
 * SendUserInfoCoroutine runs it on the IO dispatcher. Label 0 starts the request and label 1
 * resumes after it. Any exception in either step ends the coroutine with Unit instead of
 * propagating.
 */
package app.call3;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.msg.nimsdk.customcmd.CallBackCmd;

import app.util3.AppUtils;

import app.api.ApiResult;
import app.live.api.CallApi;
import app.network3.RemoteServiceFactory;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FetchUidCoroutine extends SuspendLambda implements
        Function2<Object, Object, Object> {
    public FetchUidCoroutine(CallBackCmd callBackCmd, UserInfo userInfo, Continuation<? super FetchUidCoroutine> continuation) {
        super(2, (Continuation) continuation);
        $cmd = callBackCmd;
        $userInfo = userInfo;
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchUidCoroutine($cmd, $userInfo, (Continuation) completion);
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchUidCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Despite its name, this holds the COROUTINE_SUSPENDED sentinel, which is compared against
        // fetchUid's return to detect suspension.
        Object userInfo = CoroutineSingletons.COROUTINE_SUSPENDED;
        CallApi implementedService;
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure($result);
                try {
                    try {
                        implementedService = RemoteServiceFactory.getService(CallApi.class, true, true);
                        String scene = $cmd.getScene();
                        // A null uid throws NullPointerException here, which the catch turns into
                        // a quiet Unit return.
                        String uid = $userInfo.getUid().toString();
                        // label is set before the call so that a resumption enters case 1.
                        label  = 1;
                        $result = implementedService.fetchUid(scene, uid, this);
                        if ($result == userInfo ) {return userInfo;}
                    } catch (Exception e) {
                        return Unit.INSTANCE;
                    }
                }catch(Exception e){return Unit.INSTANCE;}
                break;
            }
            case 1: {
                try {
                    // A failed request rethrows here and is swallowed by the catch.
                    ResultKt.throwOnFailure($result);
                } catch (Exception e) {
                    return Unit.INSTANCE;
                }
                break;
            }
            default:
                // Labels other than 0 and 1 are invalid, and unlike request errors this exception
                // propagates.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            ApiResult uidResult = (ApiResult) $result;
        } catch (Exception e) {
            // The result is not used; failures are ignored
        }
        return Unit.INSTANCE;
    }

    public int label;

    public final CallBackCmd $cmd;
    public final UserInfo $userInfo;
}
