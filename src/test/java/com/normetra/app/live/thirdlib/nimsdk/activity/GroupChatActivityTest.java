package com.normetra.app.live.thirdlib.nimsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import app.chat.session2.ChatFragment;
import app.chatentry.P2PChatTest;
import app.live.seat.GroupRole;
import app.live.seat.SeatMember;
import app.util3.AppUtils;
import chat.ChatScreenType2;
import com.netease.nimlib.ImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.normetra.app.live.AppDriver;
import com.normetra.app.live.R;
import com.normetra.app.live.ShadowMMKV;
import com.normetra.app.live.internal.activity.GroupChatSettingActivity;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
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
        d.await(() -> chat.messageListPanel != null);
        assertEquals(SessionTypeEnum.Team, chat.getSessionType());

        ImServer.send("10002", MessageBuilder.createTextMessage("30001", SessionTypeEnum.Team, "Who is in for Saturday?"));
        List<IMMessage> shown = chat.messageListPanel.getMsgList();
        d.await(() -> shown.size() == 1);
        assertEquals("Who is in for Saturday?", shown.get(0).getContent());
        assertEquals("10002", shown.get(0).getFromAccount());
    }

    @Test
    @Config(instrumentedPackages = "fresh.groupChatActivityTest.theGroupsSettingsListItsMembers")
    public void theGroupsSettingsListItsMembers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver d = new AppDriver();
        String me = P2PChatTest.login(d, "5550106");
        ImServer.createTeam("30002", "Book club", "10001", Arrays.asList("10002", me));

        // The group chat's settings entry (ClickActionListener) opens the screen with the group's chat id.
        Intent open = new Intent(app, GroupChatSettingActivity.class).putExtra(AppUtils.unscramble("anutcoc"), "30002");
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(open);
        GroupChatSettingActivity settings = d.waitFor(GroupChatSettingActivity.class, 20);
        d.await(() -> settings.getMemberList().size() == 3);
        assertEquals(Arrays.asList(10001L, 10002L, Long.valueOf(me)),
                settings.getMemberList().stream().map(SeatMember::getJoinedAt).collect(Collectors.toList()));
        assertEquals(GroupRole.GROUP_ROLE_OWNER, settings.getMemberList().get(0).getRole());
        assertEquals(GroupRole.GROUP_ROLE_MEMBER, settings.getMemberList().get(1).getRole());
        d.await(() -> AppDriver.texts(settings).contains("[Sofia]"));
        assertTrue(AppDriver.texts(settings).contains("[Mila]"));
    }

    @Test
    @Config(instrumentedPackages = "fresh.groupChatActivityTest.aRecreatedGroupChatKeepsOneChat")
    public void aRecreatedGroupChatKeepsOneChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver d = new AppDriver();
        String me = P2PChatTest.login(d, "5550108");
        ImServer.createTeam("30005", "Hiking", "10001", Arrays.asList(me, "10002"));

        GroupChatActivity.ChatActivityLauncher.INSTANCE.start(app, "30005", ChatScreenType2.ChatList);
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        // a turn of the phone: the screen is rebuilt from its saved state, with the chat that it held
        ActivityController<GroupChatActivity> screen = Robolectric.buildActivity(GroupChatActivity.class, open).setup();
        screen.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChatFragment).count());
    }
}
