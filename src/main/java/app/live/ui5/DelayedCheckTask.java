/*
 * Holds the resume state for the suspending LiveRoomChatFragment.showOverlayTemporarily. Its
 * fields keep that function's locals (offset, root, view), the last result and the resume label
 * across suspensions. On resume, it calls the function again with itself as the continuation.
 */
package app.live.ui5;

import android.view.View;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of LiveRoomChatFragment.showOverlayTemporarily.
public final class DelayedCheckTask extends ContinuationImpl {
    public float offset;
    public final LiveRoomChatFragment fragment;
    public Object result;
    public View root;
    public View view;
    public int state;

    public DelayedCheckTask(LiveRoomChatFragment fragment, Continuation<? super DelayedCheckTask> continuation) {
        super((Continuation) continuation);
        this.fragment = fragment;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit of state is the usual marker that this is an existing frame being
        // resumed, not a new caller's continuation.
        state |= Integer.MIN_VALUE;
        return LiveRoomChatFragment.showOverlayTemporarily(fragment, this);
    }
}
