/*
 * Runs as a coroutine body that loads bind info for one user and publishes the outcome to a
 * RelationViewModel. It asks the repository from BindRepositoryProvider for that user's bind info.
 * A Success value is written into the view model's bindInfoFlow. A Failure whose cause is not a
 * CancellationException leads to RelationState.Empty being emitted on the view model's eventFlow.
 * The state field records where to resume after each suspension, so one instance has to be driven
 * through invokeSuspend in order.
 */
package bind;

import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.data.model.relation.BindInfo;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

import relation2.RelationState;

import repository.BindNetworkRepository;
import repository.BindRepositoryProvider;

public final class BindInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume point: 0 before the request, 1 after getBindInfo returns, 2 after emitting Empty. Any
     * other value throws in the default branch.
     */
    public int state;
    public final long userId;
    public final RelationViewModel viewModel;

    public BindInfoLoader(long userId, RelationViewModel relationViewModel, Continuation<? super BindInfoLoader> continuation) {
        super(2, (Continuation) continuation);
        this.userId = userId;
        this.viewModel = relationViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance with the same user id and view model, so its state
        // starts at 0 and earlier runs are not disturbed.
        return (Continuation<Unit>) (Continuation) new BindInfoLoader(this.userId, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // The scope argument is only cast. The new instance is started with Unit as its first
        // resume value.
        return ((BindInfoLoader) (Object) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                BindNetworkRepository relationNetworkRepository = BindRepositoryProvider.get();
                this.state = 1;
                // state is set to 1 before the call so that, if the call suspends, the later
                // resume lands in case 1 with the repository result passed in as obj.
                obj = relationNetworkRepository.getBindInfo(this.userId, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            case 2:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Reached either right after a call that did not suspend or on resume in state 1. In both
        // cases obj holds the repository result.
        Result2 response = (Result2) obj;

        if (response instanceof Success) {
            BindInfo bindInfo = (BindInfo) ((Success) response).value;

            Logger2 logger = Logger2.INSTANCE;
            logger.d(AppUtils.unscramble("RiiiaidahtoMlpDeeIlesgtelinowovVn"), AppUtils.unscramble("fBnusioeh eIsfccctdsn"));
            this.viewModel.bindInfoFlow.setValue(bindInfo);
        }

        // Failures caused by cancellation are skipped, so a cancelled load publishes nothing. Any
        // other failure emits Empty on the event flow.
        if (response instanceof Failure && !(((Failure) response).cause instanceof CancellationException)) {
            Logger2 logger2 = Logger2.INSTANCE;
            logger2.d(AppUtils.unscramble("RiiiaidahtoMlpDeeIlesgtelinowovVn"), AppUtils.unscramble("fBnaeiouh eIrfclitdfn"));
            MutableSharedFlow<RelationState> eventFlow = this.viewModel.eventFlow;
            RelationState.Empty empty = RelationState.Empty.INSTANCE;
            // Set before emit so that a suspended emit resumes in case 2, which just returns Unit.
            this.state = 2;
            if (eventFlow.emit(empty, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
