package com.normetra.app.live.thirdlib.nimsdk.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.chat.session2.ChatFragment;
import app.chatentry.P2PChatTest;
import chat.ChatScreenType2;
import com.netease.nimlib.ImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.normetra.app.live.AppDriver;
import com.normetra.app.live.R;
import com.normetra.app.live.ShadowMMKV;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** A group's chat, opened as the chat list opens a team's session, after the login through the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class GroupChatActivityTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    @Config(instrumentedPackages = "fresh.groupChatActivityTest.theGroupsChatShowsWhatItsMembersWrite")
    public void theGroupsChatShowsWhatItsMembersWrite() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver d = new AppDriver();
        String me = P2PChatTest.login(d, "5550104");
        // The app's server makes the group's team, with this user in it.
        ImServer.createTeam("30001", "Weekend plans", "10001", Arrays.asList(me, "10002"));

        GroupChatActivity.ChatActivityLauncher.INSTANCE.start(app, "30001", ChatScreenType2.ChatList);
        GroupChatActivity activity = d.waitFor(GroupChatActivity.class, 20);
        ChatFragment chat = (ChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ibf);
        P2PChatTest.await(() -> chat.messageListPanel != null);
        assertEquals(SessionTypeEnum.Team, chat.getSessionType());

        ImServer.send("10002", MessageBuilder.createTextMessage("30001", SessionTypeEnum.Team, "Who is in for Saturday?"));
        List<IMMessage> shown = chat.messageListPanel.getMsgList();
        P2PChatTest.await(() -> shown.size() == 1);
        assertEquals("Who is in for Saturday?", shown.get(0).getContent());
        assertEquals("10002", shown.get(0).getFromAccount());
    }
}
