/*
 * Handles one SendRelation command as a coroutine body. It sends a bind or unbind request through
 * the repository from BindRepositoryProvider and reports the outcome as RelationEffect values on a
 * shared effect flow. Success emits EmptyEffect. A failure not caused by cancellation emits a
 * NoticeEffect carrying either the server's business message or a fixed string resource. Every
 * network call and emit may suspend, so label records the resume point and event carries first the
 * command, then the result, across suspensions. The labeled blocks route each resume point back
 * into the matching success or failure handling.
 */
package bind;

import app.live.model.Failure;
import app.live.model.Result;
import app.live.model.Success;
import app.live.model3.RelationStatus;
import app.util3.AppUtils;
import app.util3.Logger;

import com.normetra.lib.wire.publish.NetException;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

import relation2.RelationCommand;
import relation2.RelationEffect;

import repository.BindNetworkRepository;
import repository.BindRepositoryProvider;

public final class BindRequestCollector extends SuspendLambda implements Function3 {
    /**
     * Holds the SendRelation command on entry. While an emit is pending it holds the Result being
     * reported, so a resumed call can restore it.
     */
    public Object event;
    /**
     * Resume points: 1 after the bind request, 2 after the bind success emit, 3 and 4 after the
     * bind failure notices. Then 5 after the unbind request, 6 after the unbind success emit, 7
     * and 8 after the unbind failure notices.
     */
    public int label;
    public final MutableSharedFlow<RelationEffect> effectFlow;

    public BindRequestCollector(MutableSharedFlow<RelationEffect> mutableSharedFlow, Continuation<? super BindRequestCollector> continuation) {
        super(3, (Continuation) continuation);
        this.effectFlow = mutableSharedFlow;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        RelationCommand.SendRelation sendRelation = (RelationCommand.SendRelation) o1;
        Continuation continuation = (Continuation) o2;
        // A new instance per command keeps label at 0 and leaves this instance's fields untouched.
        // The two share only the effect flow.
        BindRequestCollector bindRequestCollector = new BindRequestCollector(this.effectFlow, continuation);
        bindRequestCollector.event = sendRelation;
        return bindRequestCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        MutableSharedFlow<RelationEffect> effectFlow = this.effectFlow;
        Result bindResult;
        // The blocks are exited as follows. break bindSuccess skips to the bind failure check.
        // break unbindHandling jumps to reading the bind result. break unbindSuccess skips to the
        // unbind failure check. A plain break out of the switch reaches the unbind result
        // handling.
        bindSuccess: {
            unbindHandling: {
                Result unbindResult;
                unbindSuccess: {
                    switch (label) {
                        case 0:
                            {
                                ResultKt.throwOnFailure(obj);
                                RelationCommand.SendRelation sendRelation = (RelationCommand.SendRelation) this.event;
                                RelationStatus status = sendRelation.status;
                                int ordinal = status.ordinal();
                                String relationId = sendRelation.otherUserId;
                                // The request kind is matched on the raw ordinal of its status
                                switch (ordinal) {
                                    // Ordinal 1 sends a bind request. Its result is handled after
                                    // the unbindHandling block.
                                    case 1:
                                        {
                                            BindNetworkRepository relationNetworkRepository = BindRepositoryProvider.get();
                                            this.label = 1;
                                            obj = relationNetworkRepository.sendBindRequest(relationId, this);
                                            if (obj == coroutineSingletons) {
                                                return coroutineSingletons;
                                            }
                                            break unbindHandling;
                                        }
                                    // Ordinal 5 sends an unbind request. Label 5 makes a suspended
                                    // call resume straight into the unbind result handling.
                                    case 5:
                                        {
                                            BindNetworkRepository relationNetworkRepository2 = BindRepositoryProvider.get();
                                            this.label = 5;
                                            obj = relationNetworkRepository2.sendUnbindRequest(relationId, this);
                                            if (obj == coroutineSingletons) {
                                                return coroutineSingletons;
                                            }
                                            break;
                                        }
                                    default:
                                        // Any other status ordinal, for example 0, ends the
                                        // command with no request and no effect.
                                        return Unit.INSTANCE;
                                }
                                break;
                            }
                        case 1:
                            ResultKt.throwOnFailure(obj);
                            break unbindHandling;
                        case 2:
                            // Resumed after the bind success emit. The restored result is a
                            // Success, so the failure check that follows has nothing to do.
                            bindResult = (Result) this.event;
                            ResultKt.throwOnFailure(obj);
                            break bindSuccess;
                        case 3:
                        // These labels follow the last possible emit on their path, so resuming
                        // only needs to surface a failure and finish.
                        case 4:
                        case 7:
                        case 8:
                            {
                                Result savedResult = (Result) this.event;
                                ResultKt.throwOnFailure(obj);
                                return Unit.INSTANCE;
                            }
                        case 5:
                            ResultKt.throwOnFailure(obj);
                            break;
                        case 6:
                            unbindResult = (Result) this.event;
                            ResultKt.throwOnFailure(obj);
                            break unbindSuccess;
                        default:
                            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    // Reached from ordinal 5 directly or on resume at label 5.
                    unbindResult = (Result) obj;
                    if (unbindResult instanceof Success) {
                        Logger logger = Logger.INSTANCE;
                        logger.d(AppUtils.unscramble("RiiitVolstielnfndoiiaowhotsNeepaMc"), AppUtils.unscramble("rtna eeituebicUlsdsncecjRnso"));
                        RelationEffect.EmptyEffect emptyEffect = RelationEffect.EmptyEffect.INSTANCE;
                        // The result is saved in event before emitting, because a suspension would
                        // otherwise lose the local variable.
                        this.event = unbindResult;
                        this.label = 6;
                        if (effectFlow.emit(emptyEffect, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                }
                // On resume at label 6 this sees a Success and falls through to the final return.
                if (unbindResult instanceof Failure) {
                    Throwable th = ((Failure) unbindResult).cause;
                    if (!(th instanceof CancellationException)) {
                        Logger logger2 = Logger.INSTANCE;
                        logger2.d(AppUtils.unscramble("RiiitVolstielnfndoiiaowhotsNeepaMc"), AppUtils.unscramble("rtna ueitaebilUlrdfniecjRneo"));
                        if (th instanceof NetException) {
                            NetException netException = (NetException) th;
                            // Codes of 21000 and above carry a business message that is shown
                            // as-is. Code 21000 gives a notice built from getBizMessage. Code
                            // 20999, or any error that is not a NetException, falls to the
                            // string-resource notice below.
                            if (netException.getCode() >= 21000L) {
                                RelationEffect.NoticeEffect noticeEffect = new RelationEffect.NoticeEffect(0, netException.getBizMessage(), 1);
                                this.event = unbindResult;
                                this.label = 7;
                                if (effectFlow.emit(noticeEffect, this) == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                                // Returning here keeps the generic resource notice from also being
                                // emitted after the business message.
                                return Unit.INSTANCE;
                            }
                        }
                        RelationEffect.NoticeEffect noticeEffect2 = new RelationEffect.NoticeEffect(com.normetra.app.live.R.string.tmm, null, 2);
                        this.event = unbindResult;
                        this.label = 8;
                        if (effectFlow.emit(noticeEffect2, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Reached from ordinal 1 directly or on resume at label 1.
            bindResult = (Result) obj;
            if (bindResult instanceof Success) {
                Logger logger3 = Logger.INSTANCE;
                logger3.d(AppUtils.unscramble("RiiitVolstielnfndoiiaowhotsNeepaMc"), AppUtils.unscramble("rtRiusBl sitccoeeeaecsjdnn"));
                RelationEffect.EmptyEffect emptyEffect2 = RelationEffect.EmptyEffect.INSTANCE;
                this.event = bindResult;
                this.label = 2;
                if (effectFlow.emit(emptyEffect2, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        if (bindResult instanceof Failure) {
            Throwable th2 = ((Failure) bindResult).cause;
            if (!(th2 instanceof CancellationException)) {
                Logger logger4 = Logger.INSTANCE;
                logger4.d(AppUtils.unscramble("RiiitVolstielnfndoiiaowhotsNeepaMc"), AppUtils.unscramble("rtRiaeBl ritlcoeeuaeifjdnn"));
                NetException netException2;
                // Uses the same threshold as the unbind path. A NetException with code at least
                // 21000 yields a business-message notice, and everything else yields the resource
                // notice. Label 3 or 4 records which emit was pending.
                if (th2 instanceof NetException && (netException2 = (NetException) th2).getCode() >= 21000L) {
                    RelationEffect.NoticeEffect noticeEffect3 = new RelationEffect.NoticeEffect(0, netException2.getBizMessage(), 1);
                    this.event = bindResult;
                    this.label = 3;
                    if (effectFlow.emit(noticeEffect3, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else {
                    RelationEffect.NoticeEffect noticeEffect4 = new RelationEffect.NoticeEffect(com.normetra.app.live.R.string.tmm, null, 2);
                    this.event = bindResult;
                    this.label = 4;
                    if (effectFlow.emit(noticeEffect4, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
            }
        }
        // Cancellation failures and completed emits all end here with Unit.
        return Unit.INSTANCE;
    }
}
