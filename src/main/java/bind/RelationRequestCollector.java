/*
 * Handles one SetRelation command as a coroutine body. It confirms a bind or unbind request
 * through the repository from BindRepositoryProvider and reports the outcome as RelationEffect
 * values on a shared effect flow. Failures are reported as in the send path. A successful bind
 * confirmation emits two effects in order: first EmptyEffect, then a NoticeEffect whose string
 * depends on the command's relation type. Every call and emit can suspend, so label records the
 * resume point while event, pendingResult and pendingFlow carry what the remaining steps need. The
 * nested labeled blocks send each resume point back to the right stage.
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

import kotlin.NoWhenBranchMatchedException;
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
import relation2.RelationType;

import repository.BindNetworkRepository;
import repository.BindRepositoryProvider;

public final class RelationRequestCollector extends SuspendLambda implements Function3 {
    /**
     * Holds the bind Success across the first success emit (label 2). It is cleared before the
     * relation notice is emitted.
     */
    public Result pendingResult;
    /**
     * Resume points: 1 after the bind confirmation, 2 after the bind EmptyEffect, 3 after the
     * relation notice, 4 and 5 after the bind failure notices. Then 6 after the unbind
     * confirmation, 7 after the unbind EmptyEffect, 8 and 9 after the unbind failure notices.
     */
    public int label;
    /**
     * Holds the SetRelation command until the relation notice is built, because its relationType
     * is read after the first emit. After that it holds the Result being reported.
     */
    public Object event;
    /**
     * The effect flow is saved alongside pendingResult so the relation notice can still be emitted
     * on resume at label 2.
     */
    public MutableSharedFlow pendingFlow;
    public final MutableSharedFlow<RelationEffect> effectFlow;

    public RelationRequestCollector(MutableSharedFlow<RelationEffect> mutableSharedFlow, Continuation<? super RelationRequestCollector> continuation) {
        super(3, (Continuation) continuation);
        this.effectFlow = mutableSharedFlow;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        RelationCommand.SetRelation setRelation = (RelationCommand.SetRelation) o1;
        Continuation continuation = (Continuation) o2;
        // A fresh instance per command starts at label 0 and shares only the effect flow with this
        // one.
        RelationRequestCollector bindRequestCollector = new RelationRequestCollector(this.effectFlow, continuation);
        bindRequestCollector.event = setRelation;
        return bindRequestCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        MutableSharedFlow<RelationEffect> mutableSharedFlow = this.effectFlow;
        Result bindResult;
        // The blocks are exited as follows. break bindSuccess goes to the bind failure check.
        // bindNotice skips past the relation notice. noticeResume goes straight to building the
        // relation notice. unbindHandling goes to reading the bind result. unbindSuccess goes to
        // the unbind failure check.
        bindSuccess: {
            bindNotice: {
                MutableSharedFlow noticeFlow;
                RelationCommand.SetRelation setRelation;
                noticeResume: {
                    unbindHandling: {
                        Result unbindResult;
                        unbindSuccess: {
                            switch (label) {
                                case 0:
                                    {
                                        ResultKt.throwOnFailure(obj);
                                        setRelation = (RelationCommand.SetRelation) this.event;
                                        RelationStatus status = setRelation.status;
                                        int ordinal = status.ordinal();
                                        String relationId = setRelation.otherUserId;
                                        // The request kind is matched on the raw ordinal of its status
                                        switch (ordinal) {
                                            case 1:
                                                {
                                                    BindNetworkRepository relationNetworkRepository = BindRepositoryProvider.get();
                                                    // The command is stored again so a resume at label 1
                                                    // can recover it for the relation notice.
                                                    this.event = setRelation;
                                                    this.label = 1;
                                                    Object response = relationNetworkRepository.confirmBindRequest(relationId, this);
                                                    if (response == coroutineSingletons) {
                                                        return coroutineSingletons;
                                                    }
                                                    obj = response;
                                                    break unbindHandling;
                                                }
                                            case 5:
                                                {
                                                    BindNetworkRepository relationNetworkRepository2 = BindRepositoryProvider.get();
                                                    // The unbind confirmation resumes at label 6, not 5,
                                                    // because label 5 belongs to a bind failure notice
                                                    // here.
                                                    this.label = 6;
                                                    obj = relationNetworkRepository2.confirmUnbindRequest(relationId, this);
                                                    if (obj == coroutineSingletons) {
                                                        return coroutineSingletons;
                                                    }
                                                    break;
                                                }
                                            default:
                                                // Status ordinals other than 1 and 5 end the command
                                                // with no request and no effect.
                                                return Unit.INSTANCE;
                                        }
                                        break;
                                    }
                                case 1:
                                    setRelation = (RelationCommand.SetRelation) this.event;
                                    ResultKt.throwOnFailure(obj);
                                    break unbindHandling;
                                case 2:
                                    // Restores everything saved before the bind EmptyEffect, so
                                    // the relation notice can still be built and emitted.
                                    bindResult = this.pendingResult;
                                    noticeFlow = this.pendingFlow;
                                    setRelation = (RelationCommand.SetRelation) this.event;
                                    ResultKt.throwOnFailure(obj);
                                    break noticeResume;
                                case 3:
                                    // After the relation notice, the restored Success fails the
                                    // failure check and the call ends.
                                    bindResult = (Result) this.event;
                                    ResultKt.throwOnFailure(obj);
                                    break bindNotice;
                                // These labels follow the last possible emit on their path, so
                                // resuming only surfaces a failure and finishes.
                                case 4:
                                case 5:
                                case 8:
                                case 9:
                                    {
                                        Result savedResult = (Result) this.event;
                                        ResultKt.throwOnFailure(obj);
                                        return Unit.INSTANCE;
                                    }
                                case 6:
                                    ResultKt.throwOnFailure(obj);
                                    break;
                                case 7:
                                    unbindResult = (Result) this.event;
                                    ResultKt.throwOnFailure(obj);
                                    break unbindSuccess;
                                default:
                                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                            }
                            // Reached from ordinal 5 directly or on resume at label 6.
                            unbindResult = (Result) obj;
                            if (unbindResult instanceof Success) {
                                Logger logger = Logger.INSTANCE;
                                logger.d(AppUtils.unscramble("RiiitVolstielnfndoiiaowhotsNeepaMc"), AppUtils.unscramble("avilncpne seRspnoraedsibUtcou"));
                                RelationEffect.EmptyEffect emptyEffect = RelationEffect.EmptyEffect.INSTANCE;
                                this.event = unbindResult;
                                this.label = 7;
                                if (mutableSharedFlow.emit(emptyEffect, this) == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            }
                        }

                        if (unbindResult instanceof Failure) {
                            Throwable th = ((Failure) unbindResult).cause;
                            if (!(th instanceof CancellationException)) {
                                Logger logger2 = Logger.INSTANCE;
                                logger2.d(AppUtils.unscramble("RiiitVolstielnfndoiiaowhotsNeepaMc"), AppUtils.unscramble("avilnlpne reRfpnoraudeibUtioa"));
                                if (th instanceof NetException) {
                                    NetException netException = (NetException) th;
                                    // A NetException code of 21000 or more produces a notice from
                                    // its business message, and the return below keeps the generic
                                    // notice from following. Lower codes, such as 20999, and other
                                    // errors use the string-resource notice.
                                    if (netException.getCode() >= 21000L) {
                                        RelationEffect.NoticeEffect noticeEffect = new RelationEffect.NoticeEffect(0, netException.getBizMessage(), 1);
                                        this.event = unbindResult;
                                        this.label = 8;
                                        if (mutableSharedFlow.emit(noticeEffect, this) == coroutineSingletons) {
                                            return coroutineSingletons;
                                        }
                                        return Unit.INSTANCE;
                                    }
                                }
                                RelationEffect.NoticeEffect noticeEffect2 = new RelationEffect.NoticeEffect(com.normetra.app.live.R.string.tmm, null, 2);
                                this.event = unbindResult;
                                this.label = 9;
                                if (mutableSharedFlow.emit(noticeEffect2, this) == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    // Reached from ordinal 1 directly or on resume at label 1. A result that is
                    // not a Success skips both success emits.
                    bindResult = (Result) obj;
                    if (!(bindResult instanceof Success)) {
                        break bindSuccess;
                    }
                    Logger logger3 = Logger.INSTANCE;
                    logger3.d(AppUtils.unscramble("RiiitVolstielnfndoiiaowhotsNeepaMc"), AppUtils.unscramble("avdtssoRocre pnueipniseBacl"));
                    RelationEffect.EmptyEffect emptyEffect2 = RelationEffect.EmptyEffect.INSTANCE;
                    // The command, the result and the flow are all stored before emitting, because
                    // the notice below still needs them if the emit suspends.
                    this.event = setRelation;
                    this.pendingFlow = mutableSharedFlow;
                    this.pendingResult = bindResult;
                    this.label = 2;
                    if (mutableSharedFlow.emit(emptyEffect2, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    // Matches what a resume at label 2 would restore from pendingFlow.
                    noticeFlow = mutableSharedFlow;
                }
                // Notice text depends on the kind of relation that was set
                RelationType relationType = setRelation.relationType;
                int messageId;
                // Couple, Bestie and Soulmate each map to a distinct string resource. Any other
                // value throws NoWhenBranchMatchedException, and a null relationType would throw
                // NullPointerException from the enum switch.
                switch (relationType) {
                    case Couple:
                        messageId = com.normetra.app.live.R.string.tr1;
                        break;
                    case Bestie:
                        messageId = com.normetra.app.live.R.string.tr0;
                        break;
                    case Soulmate:
                        messageId = com.normetra.app.live.R.string.ts2;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                RelationEffect.NoticeEffect noticeEffect3 = new RelationEffect.NoticeEffect(messageId, null, 2);
                this.event = bindResult;
                // The pending fields are cleared because no later resume point reads them. event
                // now holds the result for label 3.
                this.pendingFlow = null;
                this.pendingResult = null;
                this.label = 3;
                if (noticeFlow.emit(noticeEffect3, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        if (bindResult instanceof Failure) {
            Throwable th2 = ((Failure) bindResult).cause;
            if (!(th2 instanceof CancellationException)) {
                Logger logger4 = Logger.INSTANCE;
                logger4.d(AppUtils.unscramble("RiiitVolstielnfndoiiaowhotsNeepaMc"), AppUtils.unscramble("avdtfroRolre pnaeipnieuBail"));
                NetException netException2;
                // Bind failures use the same 21000 threshold: business message for codes at or
                // above it, the resource notice otherwise. Label 4 or 5 marks which emit was
                // pending.
                if (th2 instanceof NetException && (netException2 = (NetException) th2).getCode() >= 21000L) {
                    RelationEffect.NoticeEffect noticeEffect4 = new RelationEffect.NoticeEffect(0, netException2.getBizMessage(), 1);
                    this.event = bindResult;
                    this.label = 4;
                    if (mutableSharedFlow.emit(noticeEffect4, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else {
                    RelationEffect.NoticeEffect noticeEffect5 = new RelationEffect.NoticeEffect(com.normetra.app.live.R.string.tmm, null, 2);
                    this.event = bindResult;
                    this.label = 5;
                    if (mutableSharedFlow.emit(noticeEffect5, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
