/*
 * Per-value body used by CallInfoWatcher: create stores each emitted CallTimeRecord in item, and
 * invokeSuspend then updates the fragment's views. The content layout is shown only when the
 * record has a non-empty last call time and the view model does not block the call, while the
 * duration text is set whenever that view exists. There are no suspension points, so every run
 * completes in a single call.
 */
package app.call.ui;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.upload2.StatusViewUtils;

import app.util3.AppUtils;

import app.storage.UiUtils;
import app.call.CallViewModel;
import app.live.proto.CallTimeRecord;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RenderCallInfo extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The record handed in through create; it can be null when the status flow holds null.
     */
    public Object item;
    public final IncomingCallFragment owner;

    public RenderCallInfo(final IncomingCallFragment owner, final Continuation<? super RenderCallInfo> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(final Object item, final Continuation<?> continuation) {
        final RenderCallInfo renderCallInfo = new RenderCallInfo(this.owner, (Continuation) continuation);
        renderCallInfo.item = item;
        return (Continuation<Unit>) (Continuation) renderCallInfo;
    }

    @Override
    public final Object invoke(final Object callTimeRecord, final Object continuation) {
        // Casting to CallTimeRecord means any other emitted type fails here, before rendering
        // starts.
        return ((RenderCallInfo) (Object) this.create((CallTimeRecord) callTimeRecord, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Shows the last call time unless the call is blocked.
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final CallTimeRecord callTimeRecord = (CallTimeRecord) this.item;
        final IncomingCallFragment owner = this.owner;
        final CallViewModel callViewModel = owner.getCallViewModel();
        // A missing view model counts as not blocking the call.
        final boolean b = callViewModel != null && callViewModel.shouldBlockCall();
        final ConstraintLayout contentLayout = owner.getContentLayout();
        if (contentLayout != null) {
            boolean visibleIfTrue = false;
            check: {
                // Example: a null record or a zero-length last call time hides the layout; a time
                // with any characters shows it unless shouldBlockCall returns true.
                if (callTimeRecord != null) {
                    if (callTimeRecord.getLast_call_time().length() > 0) {
                        visibleIfTrue = true;
                        break check;
                    }
                }
                visibleIfTrue = false;
            }
            final boolean b2 = visibleIfTrue && !b;
            UiUtils.setVisibleIfTrue(contentLayout, b2);
        }
        // The text is updated even when the layout above is hidden, so it already holds the latest
        // time if the layout is shown later.
        final TextView durationText = owner.getDurationText();
        if (durationText != null) {
            final Object[] array = new Object[1];
            String lastCallTime;
            if (callTimeRecord != null) {
                lastCallTime = callTimeRecord.getLast_call_time();
            }
            else {
                lastCallTime = null;
            }
            // A null record or null time is replaced by a constant instead of passing null into
            // the formatted string.
            array[0] = lastCallTime == null ? AppUtils.unscramble("") : lastCallTime;
            final int sbj = com.normetra.app.live.R.string.sbj;
            // The formatted resource string receives exactly one argument, the last call time.
            durationText.setText(StatusViewUtils.getFormattedString(sbj, array));
        }
        return Unit.INSTANCE;
    }
}
