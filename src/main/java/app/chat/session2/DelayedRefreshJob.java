/*
 * Coroutine body that waits one second and then, if the fragment's input panel is a voice chat
 * panel, calls showPanel(false, ...) on it with the fragment's gift panel container. A panel of
 * any other type, or no panel, leaves the screen unchanged.
 */
package app.chat.session2;

import inputpanel.BaseInputPanel;
import app.live.voicechat.VoiceChatPanel;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class DelayedRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the one-second delay and 1 after it resumes. Any other value throws.
     */
    public int label;
    public final ChatFragment fragment;

    public DelayedRefreshJob(ChatFragment chatFragment, Continuation<? super DelayedRefreshJob> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = chatFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedRefreshJob(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedRefreshJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        VoiceChatPanel voiceChatPanel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i4 = this.label;
        if (i4 != 0) {
            if (i4 != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // Resumed after the delay: rethrows a delivered failure, and otherwise goes on to the
            // panel check.
            ResultKt.throwOnFailure(obj);
        }
        else {
            ResultKt.throwOnFailure(obj);
            // The label is set before suspending so that the resumed call skips the delay.
            this.label = 1;
            if (DelayKt.delay(1000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ChatFragment fragment = this.fragment;
        BaseInputPanel viewHolderMarker = fragment.inputPanel;
        // instanceof is false for null, so a missing panel and a different panel type both end up
        // as null.
        if (viewHolderMarker instanceof VoiceChatPanel) {
            voiceChatPanel = (VoiceChatPanel) viewHolderMarker;
        }
        else voiceChatPanel = null;

        if (voiceChatPanel != null) {
            // The container comes from the fragment at this moment, not from when the job was
            // launched.
            voiceChatPanel.showPanel(false, fragment.getGiftPanelContainer());
        }
        return Unit.INSTANCE;
    }
}
