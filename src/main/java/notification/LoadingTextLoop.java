/*
 * Coroutine body that animates a LoadingTextView by cycling through its frames. After a first
 * one-second wait, it shows the frame at frameIndex modulo the frame count and advances the index.
 * It repeats each second while the view's running flag stays true. A CancellationException raised
 * during a wait or a resume ends the loop by returning Unit instead of propagating.
 */
package notification;

import com.normetra.app.live.internal.widget.LoadingTextView;

import collections.ListJoiner;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

    public final class LoadingTextLoop extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        /**
         * 0 before the first delay and 1 after any delay. Other values throw.
         */
        public int label;
        public final LoadingTextView textView;

        public LoadingTextLoop(LoadingTextView loadingTextView, Continuation<? super LoadingTextLoop> continuation) {
            super(2, (Continuation) continuation);
            this.textView = loadingTextView;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
            // Each launch gets a new instance, so label always starts at 0.
            return (Continuation<Unit>) (Continuation) new LoadingTextLoop(this.textView, (Continuation) continuation2);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
            return ((LoadingTextLoop) (Object) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    try {
                        this.label = 1;
                        // If this first delay returns without suspending, control falls through
                        // into case 1.
                        if (DelayKt.delay(1000L, this) == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    } catch (CancellationException e) {
                        return Unit.INSTANCE;
                    }
                case 1:
                    try {
                        ResultKt.throwOnFailure(obj);
                    } catch (CancellationException e2) {
                        return Unit.INSTANCE;
                    }
                    try {
                        do {
                            LoadingTextView loadingTextView = this.textView;
                            List frames = loadingTextView.frames;
                            // The modulo keeps the index within the list, so index 7 with 3 frames
                            // picks frame 1. frames must be non-empty, because a size of zero
                            // makes the modulo throw ArithmeticException, which is not caught
                            // here.
                            String junit = (String)ListJoiner.getOrNull(loadingTextView.frameIndex % frames.size(), frames);
                            // A null frame leaves the text unchanged, but the index still
                            // advances.
                            if (junit != null) {
                                loadingTextView.setText(junit);
                            }

                            loadingTextView.frameIndex = loadingTextView.frameIndex + 1;
                            // running is checked only after a frame is shown. A view whose flag is
                            // already false still shows one frame after the first second.
                            if (!this.textView.running) {
                                return Unit.INSTANCE;
                            }

                            // Label 1 is set before the delay, so the resumed call re-enters this
                            // frame loop.
                            this.label = 1;
                        } while(DelayKt.delay(1000L, this) != coroutine_suspended);
                    } catch (CancellationException e3) {
                        return Unit.INSTANCE;
                    }

                    return coroutine_suspended;
                default:
                    throw new IllegalStateException(app.util3.AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        }
    }
