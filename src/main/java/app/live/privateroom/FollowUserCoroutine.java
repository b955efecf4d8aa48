/*
 * Sends a follow request for one uid and, on success, switches to the main dispatcher to update
 * the view. Labels track progress: 0 at start, 1 after the network call, 2 after the view update.
 * The request call and the cast of its result are wrapped in try/catch blocks, so a failure there
 * becomes a Result.Failure and is logged instead of being thrown. Only a non-null ApiResult that
 * reports success leads to UpdateFollowCoroutine.
 */
package app.live.privateroom;

import app.network3.RemoteServiceFactory;

import app.live2.LiveApi;

import com.normetra.app.live.live.base_comm.BaseRoomParams;

import app.api.ApiResult;

import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class FollowUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the scope given to create.
     */
    private Object L$0;
    public int label;
    public final String uid;
    public final PrivateRoomView owner;

    public FollowUserCoroutine(String uid, PrivateRoomView owner, Continuation<? super FollowUserCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.uid = uid;
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        FollowUserCoroutine coroutine = new FollowUserCoroutine(this.uid, this.owner, (Continuation) completion);
        coroutine.L$0 = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FollowUserCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        PrivateRoomView owner = this.owner;
        // Starts out true and is cleared only when the result is missing or reports failure.
        boolean success = true;
        Object outcome;
        // failures of the follow request end up as a Result.Failure
        attempt: {
            Throwable error;
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        // Label 2 means the main-thread update has finished; the coroutine ends
                        // without logging again.
                        if (label != 2) {
                            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                        }
                        ResultKt.throwOnFailure(obj);
                        return Unit.INSTANCE;
                    }
                    // On resume with label 1, a failure from the follow request is caught and
                    // turned into a Result.Failure rather than propagating.
                    try {
                        ResultKt.throwOnFailure(obj);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                    final String s3 = this.uid;
                    try {
                        final LiveApi liveApi = RemoteServiceFactory.getService(LiveApi.class, true, true);
                        final String lifecycleTracker = AppUtils.unscramble("live");
                        final BaseRoomParams roomParams = owner.roomParams;
                        // The source string is null when the view has no room params.
                        final String from = roomParams != null ? roomParams.getFrom() : null;
                        final String s2 = AppUtils.unscramble("ptonfwe_ro_alanrmlbvo_ioer");
                        // Set before the call so that the resume lands in the label-1 branch.
                        this.label = 1;
                        obj = liveApi.follow(s3, lifecycleTracker, from, s2, this);
                        if (obj == suspended) {
                            return suspended;
                        }
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                }
                // A result of the wrong type makes the cast throw, and that too is recorded as a
                // failure.
                try {
                    outcome = (ApiResult) obj;
                    break attempt;
                } catch (Throwable t) {
                    error = t;
                }
            }
            outcome = new Result.Failure(error);
        }
        // Any failure maps to a null apiResult, so the code below handles a thrown request the
        // same way as a missing response.
        final ApiResult apiResult = (ApiResult) (outcome instanceof Result.Failure ? null : outcome);
        final Logger2 instance5 = Logger2.instance;
        final String s6 = AppUtils.unscramble("PtmemioleaigeFrtvaTortRn");
        final String prefix = AppUtils.unscramble("fwo llo");
        final String uid = this.uid;
        // The logged line includes the uid and the apiResult, which is null after a failure.
        instance5.d(s6, prefix + uid + AppUtils.unscramble(",lseu=rt") + apiResult);
        // Example: the request throws, so outcome is a Failure, apiResult is null and success
        // becomes false; nothing else runs and Unit is returned.
        if (apiResult == null || !apiResult.isSuccess()) {
            success = false;
        }
        if (success) {
            final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
            // success is always true at this point, so UpdateFollowCoroutine always receives true.
            final UpdateFollowCoroutine updateFollowCoroutine = new UpdateFollowCoroutine(owner, uid, success, null);
            // Label 2 ensures that a resume after the update returns straight away.
            this.label = 2;
            if (BuildersKt.withContext(dispatcher, updateFollowCoroutine, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
