package app.lazy.cs;

import app.live.dispatch.DiagnosticsInitializer;

import app.game.DeeplinkNotice;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.model6.MessageEnvelope;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rFr.aB;

import rHG.kO;

import rQa.pw_2;

import rYo.Ge_2;

import app.live.model.Success;

import app.util3.AppUtils;

/**
 * One-shot coroutine body that waits for the first envelope of $flow. It returns a Success, or a
 * logged error result if anything throws an Exception.
 */
public final class FetchConfigCall extends kO implements pw_2 {
    public final Flow $flow;
    public int label;

    public FetchConfigCall(Flow flow, aZ_2 continuation) {
        this.$flow = flow;
        super(2, continuation);
    }

    @Override
    public final aZ_2<qI> create(Object obj, aZ_2<?> continuation) {
        return (aZ_2<qI>) (aZ_2) new FetchConfigCall(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchConfigCall) (Object) create((Ge_2) obj, (aZ_2) obj2)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        aB coroutineSingletons = aB.COROUTINE_SUSPENDED;
        Exception error;
        // Takes the first emission of the flow; any failure on the way is turned into an error result
        attempt:
        {
            switch (this.label) {
                case 0:
                    jp.y(obj);
                    try {
                        Flow flow = this.$flow;
                        // Set before first() is called, so a resume after suspension enters case 1
                        // and does not restart the flow.
                        this.label = 1;
                        // If the flow completes without emitting, first() throws
                        // NoSuchElementException, which ends in the error result.
                        obj = FlowKt.first(flow, this);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Exception e) {
                        error = e;
                        break attempt;
                    }
                    break;
                case 1:
                    try {
                        jp.y(obj);
                    } catch (Exception e) {
                        error = e;
                        break attempt;
                    }
                    break;
                default:
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            try {
                MessageEnvelope envelope = (MessageEnvelope) obj;
                // A payload of any other type throws ClassCastException here and is reported as an
                // error, never returned.
                return new Success((DeeplinkNotice) envelope.payload, envelope.receivedAt, envelope.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        String tag = AppUtils.unscramble("zudslneysp-");
        return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, tag, error);
    }
}
