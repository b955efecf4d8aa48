package roomscreen;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import app.chat.compose.ChatUtils;
import app.chat.session2.ChatFragment;
import app.chatentry.ChatLauncher;
import app.chatentry.P2PChatActivity;
import chat.ChatScreenType2;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.normetra.app.live.ShadowMMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The one-to-one chat, opened as ChatLauncher opens it, gets its chat page from the RoomScreen that RalraTia registers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class RoomScreenTest {

    @Test
    public void theOneToOneChatOpensOnTheSessionItWasStartedFor() {
        Application app = RuntimeEnvironment.getApplication();
        ChatLauncher.startChat(app, "10042", ChatScreenType2.FollowList, null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        RoomScreen screen = ChatUtils.getJointService(RoomScreen.class);
        int before = screen.getPageCount();

        P2PChatActivity activity = Robolectric.buildActivity(P2PChatActivity.class, intent).setup().get();

        ChatFragment chat = ChatFragment.Finder.find(activity.getSupportFragmentManager());
        assertEquals("10042", chat.getSessionId());
        assertEquals(SessionTypeEnum.P2P, chat.getSessionType());
        assertEquals(ChatScreenType2.FollowList, chat.getScreenType());
        assertEquals(before + 1, screen.getPageCount());
    }
}
