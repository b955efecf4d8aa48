/*
 * Suspending task that fetches detail for the LiveTaskDialog's user id through the RpcApi from
 * GiftServiceHolder. On a Success reply it switches to the main dispatcher and runs
 * AuthStateCoroutine, which moves the dialog to state 2. The reply is passed to
 * AssetOpener.consume on every path that finishes normally. The label field drives resumption: 0
 * starts the fetch, 1 resumes with the reply, and 2 resumes after the main-thread update.
 */
package app.live.ui3;

import app.assets.AssetOpener;
import app.live.proto2.IntKeyedEmptyMessage;
import app.live.model.Result2;
import app.live.model.Success;
import app.lazy.hw.RpcApi;
import app.lazy.gift.GiftServiceHolder;
import util.AppUtils;

public final class AuthLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Resume point: 0 means not started, 1 means waiting on fetchDetail, and 2 means waiting on
     * withContext; any other value throws.
     */
    public int label;
    /**
     * Holds the fetch reply across the label-2 suspension so that it can still be consumed after
     * resuming.
     */
    public Result2 result;
    public final LiveTaskDialog owner;

    public AuthLoadCoroutine(LiveTaskDialog owner, kotlin.coroutines.Continuation<? super AuthLoadCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AuthLoadCoroutine(this.owner, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AuthLoadCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Result2 outcome;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        LiveTaskDialog dialog = this.owner;
        if (state == 0) {
            // Rethrows if the coroutine was resumed with a failure instead of a value.
            kotlin.ResultKt.throwOnFailure(obj);
            RpcApi service = GiftServiceHolder.getInstance();
            int defaultType = LiveTaskDialog.DEFAULT_TYPE;
            String userId = dialog.getUserId();
            this.label = 1;
            // The label is set to 1 before the call, so a suspension resumes in the state-1 branch
            // with the reply in obj.
            obj = service.fetchDetail(userId, this);
            if (obj == suspended) {
                return suspended;
            }
        } else if (state != 1) {
            if (state == 2) {
                outcome = this.result;
                kotlin.ResultKt.throwOnFailure(obj);
                AssetOpener.consume(outcome);
                return kotlin.Unit.INSTANCE;
            }
            // Reached only if the machine is resumed in a state it never sets.
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
        }
        // Labels 0 (when the fetch did not suspend) and 1 both arrive here with the fetch reply in
        // obj.
        outcome = (Result2) obj;
        if (outcome instanceof Success) {
            IntKeyedEmptyMessage message = (IntKeyedEmptyMessage) ((Success) outcome).value;
            kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
            // The state change runs on the main dispatcher because PayStateClickListener launches
            // this coroutine on IO.
            kotlinx.coroutines.MainCoroutineDispatcher context = kotlinx.coroutines.Dispatchers.getMain();
            AuthStateCoroutine block = new AuthStateCoroutine(dialog, null);
            // Saved before suspending, because the label-2 branch restores the reply from this
            // field.
            this.result = outcome;
            this.label = 2;
            if (kotlinx.coroutines.BuildersKt.withContext(context, block, this) == suspended) {
                return suspended;
            }
        }
        // Non-Success replies, and a withContext that completed without suspending, are consumed
        // here.
        AssetOpener.consume(outcome);
        return kotlin.Unit.INSTANCE;
    }
}
