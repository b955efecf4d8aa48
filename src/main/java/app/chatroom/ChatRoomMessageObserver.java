/*
 * Bridges the NIM SDK Observer callback to a MessageBatchHandler. The event object is taken as a
 * list of chat room messages and handed over whole, and a null list is skipped.
 */
package app.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

import chatroom.MessageBatchHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatRoomMessageObserver implements Observer{
    private Function1<? super List<? extends ChatRoomMessage>, Unit> observer;
    public ChatRoomMessageObserver(MessageBatchHandler observer) {
        this.observer = observer;
    }

    @Override
    public final void onEvent(Object obj) {
        // Raw cast: the element types of the list are not checked here, only that the object is a
        // List.
        List messages = (List) obj;
        if (messages != null) {
            ((Function1) observer).invoke(messages);
        }
    }

}
