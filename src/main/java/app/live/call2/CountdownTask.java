/*
 * Runs as a coroutine body that shows a once-per-second countdown banner in the host activity and
 * removes it when the count reaches zero. On first entry it finds the container, reuses or creates
 * a styled TextView under the host's banner id, sets its typeface and reads the starting seconds
 * from countdownSource. Each loop pass formats hint_msg with the current count, decrements it,
 * saves container, view and count into fields, sets phase 1 and delays one second. A suspended
 * delay resumes into the phase-1 branch, which restores those fields. Exceptions other than
 * cancellation are logged and end the task.
 */
package app.live.call2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import app.live.proto.RoomCallRemainTime;
import app.storage.UiUtils;
import app.typeface.TypefaceLoader;
import app.ui2.ViewHelper;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.Arrays;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;

public final class CountdownTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RoomCallRemainTime countdownSource;
    public final CallTimerFragment host;
    /**
     * These fields carry the loop's locals across a suspended delay; they are written just before
     * each delay and read back on resume.
     */
    public TextView countdownView;
    public long remainingSeconds;
    /**
     * 0 on first entry, 1 when resumed after a delay; any other value throws.
     */
    public int phase;
    public FrameLayout container;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CountdownTask(host, countdownSource, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CountdownTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CallTimerFragment host1 = host;
        CoroutineSingletons tree = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.phase;
        long remainingSeconds;
        FrameLayout container;
        TextView countdownView;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        try {
            if (state != 0) {
                remainingSeconds = this.remainingSeconds;
                countdownView = this.countdownView;
                container = this.container;
                // A failure delivered on resume is rethrown here and reaches the catch below.
                ResultKt.throwOnFailure(obj);
                // Countdown finished: remove the banner and stop the timer job
                if (remainingSeconds == 0L) {
                    ViewHelper.clear(countdownView);
                    container.removeView(countdownView);
                    Job timerJob = host1.getTimerJob();
                    if (timerJob != null) {
                        timerJob.cancel(null);
                    }
                    host1.setTimerJob(null);
                }
            } else {
                Activity activity = this.host.activity;
                // With no activity this lookup throws, and the catch below logs the exception and
                // ends the task.
                container = (FrameLayout) (activity == null ? null : activity).findViewById(R.id.ioy);
                // Zero means no id yet; the generated id is stored on the host so a later run
                // finds and reuses the same banner instead of adding another.
                if (host1.getBannerId() == 0) {
                    host1.setBannerId(View.generateViewId());
                }
                TextView existing = (TextView) container.findViewById(host1.getBannerId());
                // A banner already in the container is reused as is; only a newly created one gets
                // the background, colours, padding and margins below.
                if ((countdownView = existing) == null) {
                    FragmentActivity owner = this.host.activity;
                    TextViewWrapper wrapper = new TextViewWrapper(owner == null ? null : owner);
                    countdownView = wrapper;
                    countdownView.setId(host1.getBannerId());
                    wrapper.setBackgroundResource(R.drawable.hqg);
                    // -1 as an ARGB int is opaque white.
                    countdownView.setTextColor(-1);
                    countdownView.setTextSize(13.0f);
                    countdownView.setPadding(
                            (int) UiUtils.dpToPxFloat(10), (int) UiUtils.dpToPxFloat(8),
                            (int) UiUtils.dpToPxFloat(10), (int) UiUtils.dpToPxFloat(8));
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.setMarginStart((int) UiUtils.dpToPxFloat(15));
                    params.setMarginEnd((int) UiUtils.dpToPxFloat(76));
                    params.topMargin = (int) UiUtils.dpToPxFloat(16);
                    container.addView(countdownView, params);
                }
                Context context = host1.activity;
                countdownView.setTypeface(TypefaceLoader.loadTypeface((context == null ? null : context).getAssets(),
                        AppUtils.unscramble("f/_affotsrottnt.lnnmo")));
                // Read only on first entry; on resume the count comes from the saved field.
                remainingSeconds = countdownSource.getRemain_second();
            }
            while (true) {
                // hint_msg is used as a format string with the count as its only argument, so with
                // 5 seconds left it is formatted with 5.
                countdownView.setText(String.format(countdownSource.getHint_msg(), Arrays.copyOf(new Object[]{Long.valueOf(remainingSeconds)}, 1)));
                // Decremented after display. Example: starting at 3, the banner shows 3, 2 and 1,
                // and the resume after the third delay finds 0 and removes it.
                --remainingSeconds;
                this.container = container;
                this.countdownView = countdownView;
                this.remainingSeconds = remainingSeconds;
                // Saved together with the other fields before the delay so the resumed call can
                // rebuild its locals from them.
                this.phase = 1;
                if (DelayKt.delay(1000L, this) == tree) {
                    return tree;
                }
                // Reached only when delay returns without suspending; otherwise the zero check
                // runs in the resume branch above.
                if (remainingSeconds == 0L) {
                    ViewHelper.clear(countdownView);
                    container.removeView(countdownView);
                    Job timerJob = host1.getTimerJob();
                    if (timerJob != null) {
                        timerJob.cancel(null);
                    }
                    host1.setTimerJob(null);
                }
            }
        } catch (Exception e1) {
            // Cancellation ends the task without logging; any other exception is logged first, and
            // both cases return normally.
            if (!(e1 instanceof CancellationException)) {
                Logger2 logger = Logger2.INSTANCE;
                final String tag = CallTimerFragment.TAG;
                LiveEventHandler.appendAndLogError("ciir:n  gehteprroa rg", new StringBuilder(), e1, logger, tag);
            }
            return Unit.INSTANCE;
        }
    }

    public CountdownTask(CallTimerFragment callTimerFragment, RoomCallRemainTime remainTime,
                         Continuation<? super CountdownTask> continuation) {
        super(2, (Continuation) continuation);
        host = callTimerFragment;
        countdownSource = remainTime;
    }

}
