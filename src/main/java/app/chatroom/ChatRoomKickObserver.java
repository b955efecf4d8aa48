/*
 * Adapts a KickOutHandler, which is a Kotlin Function1, to the NIM SDK Observer interface. Each
 * event object is cast to ChatRoomKickOutEvent and, unless it is null, handed to the handler.
 */
package app.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;

import chatroom.KickOutHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatRoomKickObserver implements Observer{
    private final Function1<ChatRoomKickOutEvent, Unit> observer;
    public ChatRoomKickObserver(KickOutHandler observer) {
        this.observer = observer;
    }
    @Override
    public final void onEvent(Object obj) {
        // An object of another type fails here with ClassCastException, while null casts fine and
        // is dropped below.
        ChatRoomKickOutEvent event = (ChatRoomKickOutEvent) obj;
        if (event != null) {
            observer.invoke(event);
        }
    }
}
