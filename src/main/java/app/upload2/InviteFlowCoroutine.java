/*
 * Looks up a user by id through the shared UserRepository and, only when the lookup returns
 * Success, waits 2000 ms and then runs LiveInviteCoroutine on the IO dispatcher with the fetched
 * LiveUserInfo and the captured Context. invokeSuspend is a resumable state machine: label records
 * the suspension point reached (0 start, 1 after the fetch, 2 after the delay, 3 after the IO
 * block), and the L$ fields carry locals across each suspension. Any other Result2 ends the
 * coroutine with Unit and nothing else happens. A failure delivered on resume is rethrown by
 * throwOnFailure in every state.
 */
package app.upload2;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

import app.muser.LiveUserInfo;
import repository.RepositoryHolder;
import repository.UserRepository;
import app.live.model.Result2;
import app.live.model.Success;
import util.StringDecoder2;

public final class InviteFlowCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Holds the fetched Result2 while the delay is pending; it is cleared before the IO block
     * starts.
     */
    public Result2 L$1;
    public LiveUserInfo L$2;
    /**
     * Resume point: 0 fresh, 1 waiting on fetchUser, 2 waiting on delay, 3 waiting on withContext;
     * any other value throws.
     */
    public int label;
    /**
     * Holds the Context across the delay, then is reused to hold the Result2 across the IO block.
     */
    public Object L$0;
    public final String val$userId;
    public final Context val$context;

    /**
     * The arity of 2 matches the Function2 shape: scope plus continuation.
     */
    public InviteFlowCoroutine(Context context, String userId, Continuation continuation) {
        super(2, continuation);
        this.val$userId = userId;
        this.val$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InviteFlowCoroutine(this.val$context, this.val$userId, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Always starts the new instance at label 0 with Unit as the resume value.
        return ((InviteFlowCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object fetchResult;
        Context context;
        Result2 result2;
        LiveUserInfo liveUserInfo;
        CoroutineContext io;
        Function2 liveInviteCoroutine;
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                UserRepository userRepository = RepositoryHolder.getInstance();
                // The label is set before the call so that a later resume enters case 1 rather
                // than repeating the fetch.
                this.label = 1;
                fetchResult = userRepository.fetchUser(this.val$userId, (Continuation) this);
                if (fetchResult == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                // On resume, the value passed in is the fetchUser result and falls through to the
                // Success check below.
                fetchResult = result;
                break;
            case 2:
                // Restores the locals spilled before the delay, then repeats the same IO launch as
                // the non-suspending path further down.
                liveUserInfo = this.L$2;
                result2 = this.L$1;
                context = (Context) this.L$0;
                ResultKt.throwOnFailure(result);
                io = Dispatchers.getIO();
                liveInviteCoroutine = new LiveInviteCoroutine(liveUserInfo, context, null);
                // Nulling L$1 and L$2 drops the user info and context references while the IO
                // block runs; only the Result2 is kept.
                this.L$0 = result2;
                this.L$1 = null;
                this.L$2 = null;
                this.label = 3;
                if (BuildersKt.withContext(io, liveInviteCoroutine, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                return Unit.INSTANCE;
            case 3:
                // Resumed after the IO block finished; only a failure check remains before
                // completing.
                Result2 finishedResult = (Result2) this.L$0;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Reached only if label holds a value outside 0 to 3.
                throw new IllegalStateException(StringDecoder2.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        Result2 userResult = (Result2) fetchResult;
        // Any result that is not a Success skips the delay and invite and completes with Unit.
        if (userResult instanceof Success) {
            Success success = (Success) userResult;
            LiveUserInfo fetchedUserInfo = (LiveUserInfo) success.value;
            Context inviteContext = this.val$context;
            this.L$0 = inviteContext;
            this.L$1 = userResult;
            this.L$2 = fetchedUserInfo;
            this.label = 2;
            // Spills context, result and user info and sets label 2 before delaying 2000 ms, so
            // the resume lands in case 2.
            if (DelayKt.delay(2000L, (Continuation) this) == coroutine_suspended) {
                return coroutine_suspended;
            }
            // Reached when delay returned without suspending; continues inline with the same
            // values case 2 would restore.
            context = inviteContext;
            result2 = userResult;
            liveUserInfo = fetchedUserInfo;
            io = Dispatchers.getIO();
            liveInviteCoroutine = new LiveInviteCoroutine(liveUserInfo, context, null);
            this.L$0 = result2;
            this.L$1 = null;
            this.L$2 = null;
            this.label = 3;
            if (BuildersKt.withContext(io, liveInviteCoroutine, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
