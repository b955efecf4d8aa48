/*
 * Suspend lambda that waits for the first envelope of a flow. It returns a Success holding the
 * TranslationStatus payload unchanged, stamped with the envelope's endTime and headers. It runs
 * the same two-state machine as the keyword collector: state 0 starts FlowKt.first and stores
 * state 1, so a resumption reads the received value. Failures while awaiting, and bad casts of the
 * envelope or payload, become the value of DiagnosticsInitializer.logAndReturnError.
 */
package scene;

import app.config6.TranslationStatus;
import app.live.dispatch.DiagnosticsInitializer;
import app.live.model.Success;
import app.model6.MessageEnvelope;
import app.util3.AppUtils;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SceneFirstCollector extends SuspendLambda implements Function2<Object, Object, Object> {

	public int state;
	public final Flow flow;

	public SceneFirstCollector(Flow flow, Continuation continuation) {
		super(2, continuation);
		this.flow = flow;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		// A new instance shares the flow but starts at state 0.
		return (Continuation<Unit>) (Continuation) (new SceneFirstCollector(this.flow, completion));
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((SceneFirstCollector) (Object) (create((CoroutineScope) obj, (Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		int state = this.state;
		// Only Exception subclasses are caught, so an Error thrown anywhere here propagates to the
		// caller.
		Exception e;
		attempt:
		{
			if (state != 0) {
				if (state != 1) {
					throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
				}
				try {
					ResultKt.throwOnFailure(obj);
				} catch (Exception e1) {
					e = e1;
					break attempt;
				}
			} else {
				// A failure delivered on first entry is thrown outside the try and escapes without
				// being logged.
				ResultKt.throwOnFailure(obj);
				try {
					Flow flow = this.flow;
					this.state = 1;

					obj = FlowKt.first(flow, this);
					if (obj == coroutineSuspended) {
						return coroutineSuspended;
					}
				} catch (Exception e1) {
					e = e1;
					break attempt;
				}
			}
			// An envelope or payload of another type throws ClassCastException here, which takes
			// the logging path.
			try {
				MessageEnvelope envelope = (MessageEnvelope) obj;
				TranslationStatus payload = (TranslationStatus) envelope.payload;
				return new Success<>(payload, envelope.endTime, envelope.headers);
			} catch (Exception e1) {
				e = e1;
			}
		}

		String detail = AppUtils.unscramble("zudslneysp-");
		return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, detail, e);
	}
}
