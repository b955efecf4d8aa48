/*
 * Holds one process-wide MutableStateFlow of an integer count, starting at 0.
 */
package app.chat.msg;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class UnreadCounter {
    /**
     * A StateFlow keeps only the latest value, and collectors receive it on subscription.
     */
    public static final MutableStateFlow<Integer> counter = StateFlowKt.MutableStateFlow(0);
}
