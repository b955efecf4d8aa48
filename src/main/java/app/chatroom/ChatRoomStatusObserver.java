/*
 * Adapts a ChatRoomStatusHandler to the NIM SDK Observer interface. Each event object is cast to
 * ChatRoomStatusChangeData and, unless it is null, passed to the handler.
 */
package app.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;

import chatroom.ChatRoomStatusHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatRoomStatusObserver implements Observer{
    private final Function1<ChatRoomStatusChangeData, Unit> observer;
    public ChatRoomStatusObserver(ChatRoomStatusHandler observer) {
        this.observer = observer;
    }
    @Override
    public final void onEvent(Object obj) {
        // A non-matching object throws ClassCastException, while null passes the cast and is
        // ignored.
        ChatRoomStatusChangeData data = (ChatRoomStatusChangeData) obj;
        if (data != null) {
            observer.invoke(data);
        }
    }
}
