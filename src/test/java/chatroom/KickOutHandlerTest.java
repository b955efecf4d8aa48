package chatroom;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.chatroom2.WebSceneHelper;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A kick-out from the web scene's room reaches the web scene's callback, as its other room events do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KickOutHandlerTest {
    @Test
    public void aWebSceneKickOutGoesToTheWebSceneCallback() {
        List<ChatRoomKickOutEvent> web = new ArrayList<>();
        List<ChatRoomKickOutEvent> session = new ArrayList<>();
        ChatRoomManager.setSdkCallback(recorder(web));
        ChatRoomManager.setMessageListener(recorder(session));
        WebSceneHelper.roomId = "web-9";
        ChatRoomKickOutEvent event = new ChatRoomKickOutEvent("web-9", 2, null);
        KickOutHandler.INSTANCE.invoke(event);
        assertEquals(1, web.size());
        assertEquals(0, session.size());
    }

    private static ChatRoomListener recorder(List<ChatRoomKickOutEvent> into) {
        return new ChatRoomListener() {
            @Override
            public void onRoomEvent(int code, Throwable exception, ChatRoomMessage message, int category,
                                    ChatRoomKickOutEvent kickOutEvent, EnterChatRoomResultData result) {
                if (category == 1) into.add(kickOutEvent);
            }

            @Override
            public void onStatusChanged(ChatRoomStatusChangeData data) {}
        };
    }
}
