/*
 * Builds and launches coroutine flows for repeating ticks and second-by-second countdowns, and
 * formats durations as clock labels. launchTicker runs an endless delay-then-emit loop on
 * Dispatchers.Default and calls the tick callback from onEach. launchFlowWithCallbacks chains
 * CountdownFlow on the main dispatcher with OnCompleteAction at start, FlowErrorHandler at
 * completion and IntCallbackFlow per value, then launches the chain in a lifecycle scope.
 * formatDuration splits milliseconds into hours, minutes and seconds and pads each part through
 * formatNumber.
 */
package app.util3;

import app.live.dispatch.ErrorCodes;
import Hashing.ListAppender;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** Countdown timers and formatted duration labels. */
public final class CountdownTimers {

    /** Launches a flow that waits [delayMs] and then ticks, repeatedly, until the scope is cancelled. */
    public static final kotlinx.coroutines.Job launchTicker(long delayMs,
                                             kotlinx.coroutines.CoroutineScope target,
                                             kotlin.jvm.functions.Function0<kotlin.Unit> tick) {
        // Endless producer; label 1 means it resumes after the delay, label 2 after the emit, and
        // savedCollector keeps the collector across both.
        final class TickerFlow extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            private Object savedCollector;
            public int label;
            public TickerFlow(kotlin.coroutines.Continuation<? super TickerFlow> c) {
                super(2, (kotlin.coroutines.Continuation) c);
            }
            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
                TickerFlow ticker = new TickerFlow((kotlin.coroutines.Continuation) completion);
                ticker.savedCollector = value;
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) ticker;
            }
            @Override
            public final Object invoke(Object collector, Object completion) {
                return ((TickerFlow) (Object) create((FlowCollector) collector, (kotlin.coroutines.Continuation) completion))
                        .invokeSuspend(kotlin.Unit.INSTANCE);
            }
            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons singletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Each pass ends with a delay, so the first tick comes only after delayMs. The
                // loop never exits on its own; it stops only when delay or emit throws, as on
                // cancellation.
                while (true) {
                    FlowCollector flow;
                    int state = this.label;
                    if (state == 0) {
                        kotlin.ResultKt.throwOnFailure(result);
                        FlowCollector collector = (FlowCollector) savedCollector;
                        flow = collector;
                    } else if (state != 1) {
                        if (state != 2) {
                            throw new IllegalStateException(
                                    AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                        }
                        flow = (FlowCollector) savedCollector;
                        kotlin.ResultKt.throwOnFailure(result);
                    } else {
                        // The delay has finished: emit one Unit tick, then fall through to the
                        // next delay.
                        flow = (FlowCollector) savedCollector;
                        kotlin.ResultKt.throwOnFailure(result);
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                        savedCollector = flow;
                        label = 2;
                        if (flow.emit(unit, this) == singletons) {
                            return singletons;
                        }
                    }
                    savedCollector = flow;
                    label = 1;
                    Object res = kotlinx.coroutines.DelayKt.delay(delayMs, this);
                    result = res;
                    if (res == singletons) {
                        return singletons;
                    }
                }
            }
        }

        // Per-item step for onEach: ignores the Unit value and calls tick when it is not null.
        final class TickerCompletion extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            public TickerCompletion(kotlin.coroutines.Continuation<? super TickerCompletion> c) {
                super(2, (kotlin.coroutines.Continuation) c);
            }
            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new TickerCompletion((kotlin.coroutines.Continuation) completion);
            }
            @Override
            public final Object invoke(Object collector, Object completion) {
                return ((TickerCompletion) (Object) create((kotlin.Unit) collector, (kotlin.coroutines.Continuation) completion))
                        .invokeSuspend(kotlin.Unit.INSTANCE);
            }
            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons singletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = tick;
                if (callback != null) {
                    callback.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
        }

        // flowOn moves only the upstream ticker to Dispatchers.Default; tick runs in the
        // dispatcher of target. Cancelling the returned Job stops the ticks.
        return FlowKt.launchIn(
                FlowKt.onEach(FlowKt.flowOn(FlowKt.flow(new TickerFlow(null)), kotlinx.coroutines.Dispatchers.getDefault()), new TickerCompletion(null)),
                target);
    }

    /** Launches a once-per-second countdown from [start] to 0 with value and completion callbacks. */
    public static kotlinx.coroutines.Job launchFlowWithCallbacks(int start,
                                                  androidx.lifecycle.LifecycleCoroutineScope owner,
                                                  kotlin.jvm.functions.Function1 onValue,
                                                  kotlin.jvm.functions.Function1 onError,
                                                  int flags) {
        // Bit 4 drops onValue and bit 0x10 drops onError; with flags 0x14 neither callback runs,
        // but the countdown still does.
        kotlin.jvm.functions.Function1 valueCallback = (flags & 4) != 0 ? null : onValue;
        kotlin.jvm.functions.Function1 completionCallback = (flags & 0x10) != 0 ? null : onError;
        Flow countdown = FlowKt.flow(new CountdownFlow(start, null));
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // OnCompleteAction gets a null action, so the onStart step does nothing.
        Flow flowFromSuspend =
                FlowKt.onStart(
                        FlowKt.flowOn(countdown, kotlinx.coroutines.Dispatchers.getMain()),
                        new OnCompleteAction(null, null));
        // Receives the completion cause, or null after the value 0 has been handled.
        FlowErrorHandler handleError = new FlowErrorHandler(completionCallback, null);
        IntCallbackFlow simpleFlow = new IntCallbackFlow(valueCallback, null);
        // onEach sits downstream of onCompletion, so an exception from the value callback also
        // reaches the completion handler as its cause. Cancelling the owner scope ends the
        // countdown.
        return FlowKt.launchIn(
                FlowKt.onEach(FlowKt.onCompletion(flowFromSuspend, handleError), simpleFlow),
                owner);
    }

    /** launchFlowWithCallbacks with both callbacks kept (flags 0). */
    public static kotlinx.coroutines.Job launchFlowWithCallbacks(int start,
                                                  androidx.lifecycle.LifecycleCoroutineScope owner,
                                                  kotlin.jvm.functions.Function1 onValue,
                                                  kotlin.jvm.functions.Function1 onError) {
        return launchFlowWithCallbacks(start, owner, onValue, onError, 0);
    }

    /** launchFlowWithCallbacks with a value callback only. */
    public static kotlinx.coroutines.Job launchFlowWithCallbacks(int start,
                                                  androidx.lifecycle.LifecycleCoroutineScope owner,
                                                  kotlin.jvm.functions.Function1 onValue) {
        // With no completion callback, nobody is told of the end; onCompletion does not catch, so
        // a failure still propagates to the scope.
        return launchFlowWithCallbacks(start, owner, onValue, null, 0);
    }

    /** Formats a millisecond duration as a clock label. */
    public static String formatDuration(long millis) {
        if (millis <= 0L) return AppUtils.unscramble("0:0") + formatNumber(0, true);

        // The cast applies before % 60, so sec is the remainder of whole seconds: 3,725,000 ms
        // gives 3725 s and sec 5.
        int sec = (int) (millis / 1000L) % 60;
        // Whole minutes, 62 in that example, later split into hours 1 and mins 2.
        long minRaw = millis / 1000L / 60L;
        int hours = 0;
        int mins = 0;
        if (minRaw > 0L) {
            int minInt = (int) minRaw;
            mins = minInt % 60;
            hours = minInt / 60;
        }
        // Hours are not capped at 24. The example joins formatNumber(1), formatNumber(2) and
        // formatNumber(5) with colons.
        if (hours > 0) {
            return formatNumber(hours, true) + ":"
                    + formatNumber(mins, true) + ":"
                    + formatNumber(sec, true);
        }
        // Without hours the label is minutes and seconds; 125,000 ms gives mins 2 and sec 5.
        if (mins > 0) {
            return formatNumber(mins, true) + ":" + formatNumber(sec, true);
        }
        // Under a minute, and also for zero or negative input: a fixed prefix from
        // AppUtils.unscramble, then the padded seconds.
        return AppUtils.unscramble("0:0") + formatNumber(sec, true);
    }

    /**
     * Without leadingZeros the value goes through String.valueOf. Otherwise 0 to 9 go through
     * ErrorCodes.concat with a "0" prefix, 10 and above through ListAppender.append, and negatives
     * get AppUtils.unscramble of an empty string.
     */
    public static final String formatNumber(int value, boolean leadingZeros) {
        if (!leadingZeros) return String.valueOf(value);
        return value >= 0 && value < 10
                ? ErrorCodes.concat("0", value)
                : value >= 10
                ? ListAppender.append("", new StringBuilder(), value)
                : AppUtils.unscramble("");
    }
}
