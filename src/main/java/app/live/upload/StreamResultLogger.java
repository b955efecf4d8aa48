/*
 * Coroutine body that requests an EntranceFlags value from the session's feed client and posts it
 * to owner.userState. It streams a feed for a SubsidyRequest with an empty payload and waits, on
 * the Unconfined dispatcher, for FirstResultCollector to produce a Result2. Label 0 issues the
 * request, and label 1 resumes with its result.
 */
package app.live.upload;

import okio.ByteString;
import app.events6.AppServices;
import app.imageload.GlideOptionsFactory;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.model5.RequestOptions;
import app.rpc.feed.EntranceFlags;
import app.rpc.feed.SubsidyRequest;
import app.session.FirstResultCollector;
import app.session.Session;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.lib.wire.publish.NetException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class StreamResultLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the request and 1 after it has been started; any other value throws.
     */
    public int label;
    public final UserBalanceViewModel owner;

    public StreamResultLogger(UserBalanceViewModel owner, Continuation<? super StreamResultLogger> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StreamResultLogger) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies owner into a new instance, so each run starts at label 0.
        return (Continuation<Unit>) (Continuation) new StreamResultLogger(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // getClass() throws NullPointerException on a null holder, so a missing holder fails
            // here before any request is built.
            AppServices.Companion.getHolder().getClass();
            Session session = AppServices.Companion.getHolder().getSession();
            this.label = 1;
            // The same null check for the session, made before its client and config are read.
            session.getClass();
            // withContext suspends until FirstResultCollector returns, and that return value
            // becomes obj. ByteString.EMPTY gives the SubsidyRequest a zero-length body.
            obj = BuildersKt.withContext(Dispatchers.getUnconfined(), new FirstResultCollector(session.client.streamFeed(new SubsidyRequest(ByteString.EMPTY), session.config, null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")), null), this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        }
        // Only a Success updates userState. A Failure is logged only when its cause is a
        // NetException; other failures leave no trace here.
        Result2 result = (Result2) obj;
        if (result instanceof Success) {
            // The Success value is cast to EntranceFlags; a value of any other type would throw
            // ClassCastException here.
            EntranceFlags stream = (EntranceFlags) ((Success) result).value;
            Logger2 logger2 = Logger2.INSTANCE;
            Logger2.log(AppUtils.unscramble("MwlMVedeeoi"), AppUtils.unscramble("sncwnE areoth") + stream);
            // postValue lets this run on whatever thread the coroutine resumed on.
            this.owner.userState.postValue(stream);
        }
        if (result instanceof Failure) {
            Throwable th = ((Failure) result).cause;
            if (th instanceof NetException) {
                GlideOptionsFactory.logNetError("sncrhre aoErt: erwno", new StringBuilder(), (NetException) th, Logger2.INSTANCE, AppUtils.unscramble("MwlMVedeeoi"));
            }
        }
        return Unit.INSTANCE;
    }
}
