/*
 * Fetches online statuses for a list of anchor uids and applies them to a live wall. On Success it
 * runs ApplyLiveStatusCoroutine with the returned uid-to-status map on the IO dispatcher. On
 * Failure it shows a short toast unless the cause is a CancellationException. label tracks two
 * suspension points: 1 after the batch request and 2 after the apply step. result keeps the
 * response across the second one.
 */
package app.live.audit;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import app.anchor.AnchorStatusMap;
import app.anchor.BatchGetAnchorStatusScene;
import app.live.model.Result2;
import app.live.model.Failure;
import app.live.model.Success;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sync.SyncRepository;
import app.sync.SyncHolder;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.ToastUtils;

public final class RefreshLiveStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Holds the Success response while withContext is suspended, so it can be read back when
     * resuming at label 2.
     */
    public Result2 result;

    public final List<String> uids;

    public final WallUpdate wall;

    public RefreshLiveStatusCoroutine(List<String> uids, WallUpdate wall, Continuation<? super RefreshLiveStatusCoroutine> continuation2) {
        super(2, (Continuation) continuation2);

        this.uids = uids;
        this.wall = wall;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new RefreshLiveStatusCoroutine(this.uids, this.wall, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshLiveStatusCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons b = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Result2 result2;
        resumed: {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    // Label 2, resumed after the apply step: the stored result is restored and the
                    // jump skips the Success branch, going to the Failure check.
                    result2 = this.result;
                    ResultKt.throwOnFailure(obj);
                    break resumed;
                }
                // Label 1, resumed after the batch request: obj is the response and goes into the
                // shared handling below.
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                SyncRepository anchorStatusSync = SyncHolder.getSync();
                this.label = 1;
                // The request is sent with the unknown scene value.
                BatchGetAnchorStatusScene anchorStatusScene = BatchGetAnchorStatusScene.BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN;
                obj = anchorStatusSync.batchGetAnchorStatus(this.uids, anchorStatusScene, this);
                if (obj == b) {
                    return b;
                }
            }
            // Reached either by resuming at label 1 or directly when the request did not suspend.
            result2 = (Result2) obj;

            if (result2 instanceof Success) {
                Map<String, Integer> anchorStatusMap = ((AnchorStatusMap) ((Success) result2).value).getAnchorStatusMap();
                CoroutineContext io = Dispatchers.getIO();
                ApplyLiveStatusCoroutine applyJob = new ApplyLiveStatusCoroutine(this.wall, anchorStatusMap, null);
                // result and label are saved before withContext, so a suspension there resumes at
                // label 2.
                this.result = result2;
                this.label = 2;
                if (BuildersKt.withContext(io, applyJob, this) == b) {
                    return b;
                }
            }
        }

        // Only a Failure reaches the toast, and a cancelled request stays silent.
        if (result2 instanceof Failure) {
            Throwable cause = ((Failure) result2).cause;
            if (!(cause instanceof CancellationException)) {
                Lazy mainLooper = ToastUtils.mainLooperLazy;
                ToastUtils.showShort(AppResources.getAppString(com.normetra.app.live.R.string.tmm));
            }
        }

        return Unit.INSTANCE;
    }
}
