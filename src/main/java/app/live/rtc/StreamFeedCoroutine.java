/*
 * Suspendable loop that takes VideoSlot items from the owner's eventChannel one at a time. It
 * hands each one to LiveRtcManager.handleOperation and pauses 20 ms before asking for the next.
 * Label 1 means it was suspended in the iterator's hasNext, and label 2 means it was suspended in
 * the delay. The items, target and iterator fields carry the loop's locals across those
 * suspensions. A missing channel or a drained one ends with Unit. Any exception clears the owner's
 * eventChannel and is logged, at debug level for cancellation and as an error otherwise.
 */
package app.live.rtc;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import java.util.concurrent.CancellationException;




/**
 * Drains the owner's event channel, handing each VideoSlot to the owner with a 20 ms pause
 * in between. On failure the owner's channel is cleared and the failure is logged.
 */
public final class StreamFeedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveRtcManager owner;
    /**
     * These saved locals are written before every suspension point and read back on resume,
     * because each resumption reenters invokeSuspend from the top.
     */
    public kotlinx.coroutines.channels.Channel items;
    public LiveRtcManager target;
    public kotlinx.coroutines.channels.ChannelIterator iterator;
    /**
     * 0 is a fresh start, 1 is waiting on hasNext and 2 is waiting on the 20 ms delay; any other
     * value throws IllegalStateException.
     */
    public int label;

    public StreamFeedCoroutine(LiveRtcManager owner, Continuation<? super StreamFeedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StreamFeedCoroutine(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StreamFeedCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // The labeled blocks route control. finished returns Unit, failed clears the channel and
        // logs, pending returns the suspended marker, and resumed enters the loop with a hasNext
        // result already in hand.
        finished: {
            Exception error;
            failed: {
                pending: {
                    kotlinx.coroutines.channels.ChannelIterator iterator;
                    LiveRtcManager target;
                    kotlinx.coroutines.channels.Channel items;
                    resumed: {
                        if (label != 0) {
                            if (label == 1) {
                                iterator = this.iterator;
                                target = this.target;
                                items = this.items;
                                try {
                                    ResultKt.throwOnFailure(result);
                                    // On resume from hasNext, result holds the Boolean answer and
                                    // goes straight to the loop test.
                                    break resumed;
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            if (label != 2) {
                                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                            }
                            // A resume after the delay falls through to the hasNext call below,
                            // which begins the next iteration.
                            iterator = this.iterator;
                            target = this.target;
                            items = this.items;
                            try {
                                ResultKt.throwOnFailure(result);
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        } else {
                            ResultKt.throwOnFailure(result);
                            try {
                                target = owner;
                                items = target.eventChannel;
                                // A null channel ends the coroutine normally, with no clearing and
                                // no logging.
                                if (items == null) {
                                    break finished;
                                }
                                iterator = items.iterator();
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        }
                        try {
                            this.items = items;
                            this.target = target;
                            this.iterator = iterator;
                            this.label = 1;
                            Object hasNext = iterator.hasNext(this);
                            if (hasNext == suspended) {
                                break pending;
                            }
                            result = hasNext;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        while (true) {
                            // False means the channel is closed and has no elements left, which
                            // ends the coroutine normally.
                            if (!(Boolean) result) {
                                break finished;
                            }
                            // Each element is cast to VideoSlot; an element of another type throws
                            // ClassCastException and leaves through the failure path.
                            LiveRtcManager.handleOperation(target, (VideoSlot) iterator.next());
                            this.items = items;
                            this.target = target;
                            this.iterator = iterator;
                            this.label = 2;
                            // A suspended delay returns straight out, and the resume then enters
                            // with label 2.
                            if (DelayKt.delay(20L, this) == suspended) {
                                return suspended;
                            }
                            this.items = items;
                            this.target = target;
                            this.iterator = iterator;
                            this.label = 1;
                            Object hasNext = iterator.hasNext(this);
                            if (hasNext == suspended) {
                                // A suspended hasNext breaks out of the loop into the pending
                                // block, which returns the suspended marker.
                                break;
                            }
                            result = hasNext;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    return suspended;
                } catch (Exception e) {
                    error = e;
                }
            }
            // After the field is cleared, a later run of this coroutine finds no channel and
            // returns at once.
            owner.eventChannel = null;
            // On the JVM the cancellation exceptions of kotlinx.coroutines extend
            // java.util.concurrent.CancellationException, so coroutine cancellation takes the
            // debug branch.
            if (error instanceof CancellationException) {
                Logger2.debug(AppUtils.unscramble("xtlcsithRU-"), AppUtils.unscramble("ceonlnec salh"));
            } else {
                Logger2 logger = Logger2.logger;
                String tag = AppUtils.unscramble("xtlcsithRU-");
                LiveEventHandler.appendAndLogError("e i:renvteec eev", new StringBuilder(), error, logger, tag);
            }
        }
        return Unit.INSTANCE;
    }
}
