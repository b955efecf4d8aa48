/*
 * Flow that collects a source flow of maps and emits, for each map, the value stored under key, or
 * null when the key is absent or mapped to null. collect wraps the downstream in a
 * MapValueCollector and returns the source's COROUTINE_SUSPENDED marker unchanged, so the caller
 * suspends with it. emit works as a two-step state machine held in EmitContinuation. Step 0 reads
 * the map and forwards the value, and step 1 runs on resume to surface any failure.
 */
package app.util3;

import com.normetra.app.live.lib_commons.model.reddot.RedDotData;

import java.util.Map;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MapValueFlow implements Flow<RedDotData> {
    public final Flow source;
    public final String key;

    public MapValueFlow(MutableStateFlow source, String key) {
        this.source = source;
        this.key = key;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        final MapValueCollector mapValueCollector = new MapValueCollector(collector, key);
        // Passing the caller's continuation through means the whole collection suspends and
        // resumes as one call.
        final Object collected = source.collect(mapValueCollector, continuation);
        if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collected;
        }
        return Unit.INSTANCE;
    }

    public static final class MapValueCollector implements FlowCollector {
        public final FlowCollector downstream;
        public final String key;

        public MapValueCollector(FlowCollector downstream, String key) {
            this.downstream = downstream;
            this.key = key;
        }

        @Override
        public Object emit(Object value, Continuation continuation) {
            // Holds the state of this suspend call
            class EmitContinuation extends ContinuationImpl {
                public Object result;
                public int label;

                public EmitContinuation(Continuation continuation) {
                    super(continuation);
                }

                @Override
                public Object invokeSuspend(Object obj) {
                    result = obj;
                    // The top bit marks this continuation as resumed, telling the next emit call
                    // to continue from its stored label.
                    label |= 0x80000000;
                    return emit(null, this);
                }
            }
            EmitContinuation emitContinuation;

            // Reuse the continuation when resuming, otherwise start a new one
            if (continuation instanceof EmitContinuation) {
                emitContinuation = (EmitContinuation) continuation;

                int label = emitContinuation.label;
                // For example, a label of 0x80000001 comes back as 1 once Integer.MIN_VALUE is
                // subtracted.
                if ((label & 0x80000000) != 0) {
                    emitContinuation.label = label - Integer.MIN_VALUE; // clear the resume flag
                } else {
                    // An unflagged EmitContinuation is a caller's continuation, not a resume, so
                    // it is wrapped in a new one.
                    emitContinuation = new EmitContinuation(continuation);
                }
            } else {
                emitContinuation = new EmitContinuation(continuation);
            }

            Object result = emitContinuation.result;
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (emitContinuation.label) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    // A value that is not a Map throws ClassCastException. The looked-up value is
                    // forwarded without any conversion.
                    Object obj = ((Map) value).get(key);
                    // Set before the downstream emit so that resuming lands in case 1 instead of
                    // reading the map and emitting again.
                    emitContinuation.label = 1;
                    if (this.downstream.emit(obj, emitContinuation) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                break;
                case 1: {
                    // Surfaces an exception passed in as the resumed result.
                    ResultKt.throwOnFailure(result);
                }
                break;
                default:
                    // Only labels 0 and 1 exist, so any other label means the continuation was
                    // resumed wrongly.
                    throw new IllegalStateException(AppUtils.unscramble(""));
            }
            return Unit.INSTANCE;
        }
    }
}
