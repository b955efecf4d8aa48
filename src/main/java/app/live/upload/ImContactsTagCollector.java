package app.live.upload;

import com.normetra.app.live.lib_commons.model.AnchorConfigData;
import com.normetra.app.live.lib_commons.model.ImContactsTag;

import java.util.List;

import app.util3.AppUtils;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector that forwards the contact tags of each AnchorConfigData downstream, never as null.
 */
public final class ImContactsTagCollector<T> implements FlowCollector {
    public final FlowCollector downstream;

    public ImContactsTagCollector(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public int label;
            public Object result;

            public EmitContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the high bit marks this object as a resumed continuation, so emit reuses
                // it instead of wrapping a new one. The value is null on this path and case 1
                // never reads it.
                this.label |= 0x80000000;
                return ImContactsTagCollector.this.emit(null, this);
            }
        }

        EmitContinuation state;
        resolved: {
            // A resumed call passes back its own continuation with the high bit of the label set
            if (EmitContinuation.class.isInstance(continuation)) {
                state = (EmitContinuation) (Object) continuation;
                int stateLabel = state.label;
                if ((stateLabel & 0x80000000) != 0) {
                    // Subtracting Integer.MIN_VALUE clears the high bit: 0x80000001 becomes 1.
                    state.label = stateLabel - Integer.MIN_VALUE;
                    break resolved;
                }
            }

            state = new EmitContinuation(continuation);
        }

        Object result = state.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (state.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // A value that is not AnchorConfigData throws ClassCastException here.
                List<ImContactsTag> tags = ((AnchorConfigData) value).getImContactsTag();
                // A missing tag list is passed on as an empty list
                List list = tags == null ? kotlin.collections.CollectionsKt.emptyList() : tags;
                // The label is set before emitting so that a suspended downstream resumes into
                // case 1 rather than emitting again.
                state.label = 1;
                if (this.downstream.emit(list, state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        return kotlin.Unit.INSTANCE;
    }
}
