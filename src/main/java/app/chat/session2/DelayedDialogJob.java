/*
 * Coroutine body that waits 1.5 seconds and then opens the summon dialog on the fragment's
 * activity, passing the session id and the stored message. If the fragment has no activity by
 * then, nothing is shown.
 */
package app.chat.session2;

import androidx.fragment.app.FragmentActivity;

import app.upload2.SummonManager;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class DelayedDialogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the delay and 1 after it resumes. Any other value throws.
     */
    public int label;
    public final ChatFragment fragment;
    /**
     * Content passed as is to the summon dialog.
     */
    public final String message;

    public DelayedDialogJob(ChatFragment chatFragment, String content, Continuation<? super DelayedDialogJob> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = chatFragment;
        this.message = content;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the fragment and message, so each launch starts at label 0.
        return (Continuation<Unit>) (Continuation) new DelayedDialogJob(fragment, message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedDialogJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i4 = this.label;
        if (i4 != 0) {
            if (i4 != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // Resumed after the delay: rethrows any failure the delay delivered, and otherwise
            // falls through to show the dialog.
            ResultKt.throwOnFailure(obj);
        }
        else {
            ResultKt.throwOnFailure(obj);
            // The label is set before delay so that the resumed call takes the label-1 path.
            this.label = 1;
            // If delay does not suspend, execution goes straight on to the dialog.
            if (DelayKt.delay(1500L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ChatFragment fragment1 = fragment;
        FragmentActivity activity2 = fragment1.getActivity();
        // getActivity returns null once the fragment is detached, and then no dialog is shown.
        if (activity2 != null) {
            SummonManager summonManager = SummonManager.instance;
            String str = fragment1.getSessionId();
            if (str == null) {
                // Used when there is no session id, so the dialog always gets a non-null id.
                str = AppUtils.unscramble("");
            }
            SummonManager.showSummonDialog(activity2, true, str, message);
        }
        return Unit.INSTANCE;
    }
}
