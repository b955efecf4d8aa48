package app.chat2;

import app.data.MessageRepository;

import app.util3.AppUtils;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rFr.aB;

import rHG.kO;

import rQa.pw_2;

import rYo.Ge_2;

public final class FlowStateLoader extends kO implements pw_2 {
    public int label;
    public final SessionViewModel viewModel;

    public FlowStateLoader(SessionViewModel viewModel, aZ_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final aZ_2<qI> create(Object obj, aZ_2<?> continuation) {
        return (aZ_2<qI>) (aZ_2) new FlowStateLoader(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlowStateLoader) (Object) create((Ge_2) obj, (aZ_2) obj2)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        aB coroutineSingletons = aB.COROUTINE_SUSPENDED;
        // Label 0 starts collecting. Label 1 resumes after collect suspended. Any other label is
        // an invalid resume and throws.
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            jp.y(obj);
        } else {
            jp.y(obj);
            SessionViewModel viewModel = this.viewModel;
            MessageRepository repository = viewModel.sessionState;
            String sessionId = viewModel.getSessionId();
            repository.getClass();
            // Null values from the repository are dropped, so StateEmitter only ever receives
            // non-null slots.
            Flow flow = FlowKt.filterNotNull(MessageRepository.loadMessages(sessionId));
            FlowCollector emitter = new StateEmitter(this.viewModel);
            // The label must be set before collect. A suspended collect then resumes into the
            // label 1 branch instead of starting a second collection.
            this.label = 1;
            if (flow.collect(emitter, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return qI.y;
    }
}
