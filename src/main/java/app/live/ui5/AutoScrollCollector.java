/*
 * Each emitted value is cast to ChatMessage. If the fragment's isScrolling flag is clear and
 * messageList is bound, the list smooth-scrolls to the adapter's current item count. emit returns
 * Unit without suspending, so it never holds up the upstream flow.
 */
package app.live.ui5;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import adapter.ChatMessage;

// Auto-scrolls the message list to the bottom when new events are collected.
public final class AutoScrollCollector<T> implements FlowCollector<T> {
    public final LiveRoomChatFragment fragment;
    public AutoScrollCollector(LiveRoomChatFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final Object emit(T value, Continuation<? super Unit> continuation) {
        // The cast throws ClassCastException if the flow carries anything other than a
        // ChatMessage.
        ChatMessage msg = (ChatMessage) value;
        LiveRoomChatFragment frag = fragment;
        if (!frag.isScrolling) {
            RecyclerView list = frag.messageList;
            // A null messageList skips the scroll without any error.
            if (list != null) {
                list.smoothScrollToPosition(frag.getAdapter().getItemCount());
            }
        }
        return Unit.INSTANCE;
    }
}
