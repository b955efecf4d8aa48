package app.chatentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.EditText;
import app.chat.session2.ChatFragment;
import app.gift.attachment.GiftMsgAttachment;
import app.main.home.ui.entry.PaySceneActivity;
import app.main.home.ui.entry.SplashActivity;
import chat.ChatScreenType2;
import app.login.phone.LoginActivity;
import com.netease.nim.base.common.NimSdkInitGate;
import com.netease.nimlib.ImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.normetra.app.live.AppDriver;
import com.normetra.app.live.R;
import com.normetra.app.live.ShadowMMKV;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The one-to-one chat, opened as ChatLauncher opens it after the login through the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class P2PChatTest {
    final Application app = RuntimeEnvironment.getApplication();
    final AppDriver d = new AppDriver();

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    /**
     * The start: the splash, then the login screen with the phone unless a user is still logged in from an earlier
     * run in this process (the app's store outlives it); the account that the IM login takes, once it has.
     */
    public static String login(AppDriver d, String phone) throws Exception {
        d.launch(SplashActivity.class);
        // the IM SDK's start, which the app's login waits for
        d.await(NimSdkInitGate.INSTANCE::isReady);
        d.waitUntil(a -> a instanceof LoginActivity || ImServer.status() == StatusCode.LOGINED, 60);
        if (ImServer.status() != StatusCode.LOGINED) d.loginByPhone(phone, null);
        d.await(() -> ImServer.status() == StatusCode.LOGINED);
        d.waitFor(app.home.HomeActivity.class, 60);
        return ImServer.account();
    }

    ChatFragment openChat(String uid) throws Exception {
        ChatLauncher.startChat(app, uid, ChatScreenType2.ChatList, null);
        P2PChatActivity activity = d.waitFor(P2PChatActivity.class, 20);
        ChatFragment chat = ChatFragment.Finder.find(activity.getSupportFragmentManager());
        d.await(() -> chat.messageListPanel != null);
        return chat;
    }

    /** Each session's unread count as the IM SDK last told its recent-contact observers. */
    final Map<String, Integer> unread = new HashMap<>();

    void followUnread() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(contacts -> {
            for (RecentContact contact : contacts) unread.put(contact.getContactId(), contact.getUnreadCount());
        }, true);
    }

    @Test
    @Config(instrumentedPackages = "fresh.p2PChatTest.aMessageFromTheOtherSideCountsUnreadUntilTheChatShowsIt")
    public void aMessageFromTheOtherSideCountsUnreadUntilTheChatShowsIt() throws Exception {
        String me = login(d, "5550102");
        followUnread();
        ImServer.send("10001", MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "Hi, are you there?"));
        d.await(() -> Integer.valueOf(1).equals(unread.get("10001")));

        ChatFragment chat = openChat("10001");
        List<IMMessage> shown = chat.messageListPanel.getMsgList();
        d.await(() -> shown.size() == 1 && Integer.valueOf(0).equals(unread.get("10001")));
        assertEquals("Hi, are you there?", shown.get(0).getContent());

        ImServer.send("10001", MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "Write back"));
        d.await(() -> shown.size() == 2);
        assertEquals("Write back", shown.get(1).getContent());
        assertEquals(Integer.valueOf(0), unread.get("10001"));
    }

    @Test
    @Config(instrumentedPackages = "fresh.p2PChatTest.anEmptyTextIsNotSent")
    public void anEmptyTextIsNotSent() throws Exception {
        login(d, "5550103");
        ChatFragment chat = openChat("10002");
        d.type(R.id.chat_input_text, "   ");
        d.tap(R.id.chat_input_send);
        d.run(500);
        assertEquals(0, chat.messageListPanel.getMsgList().size());
        assertNull(ImServer.find(SessionTypeEnum.P2P, "10002"));
        assertEquals("   ", ((EditText) d.top().findViewById(R.id.chat_input_text)).getText().toString());
    }

    /** A VIP user (the backend's record says so) passes the chat's pay gate: the text is checked, sent and shown as sent. */
    @Test
    @Config(instrumentedPackages = "fresh.p2PChatTest.aSentTextReachesTheOtherSideWhoWritesBack")
    public void aSentTextReachesTheOtherSideWhoWritesBack() throws Exception {
        AppDriver.backend.store.userFor("5550105", null).addProperty("isVip", "yes");
        String me = login(d, "5550105");
        ChatFragment chat = openChat("10001");
        d.type(R.id.chat_input_text, "Hello there");
        d.tap(R.id.chat_input_send);
        List<IMMessage> shown = chat.messageListPanel.getMsgList();
        d.await(() -> shown.size() == 1 && shown.get(0).getStatus() == MsgStatusEnum.success);
        assertEquals("Hello there", shown.get(0).getContent());
        assertEquals("Hello there", ImServer.find(SessionTypeEnum.P2P, "10001").messages.get(0).getContent());

        ImServer.send("10001", MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "Hello to you"));
        d.await(() -> shown.size() == 2);
        assertEquals("Hello to you", shown.get(1).getContent());
    }

    /** A plain user with no free messages is stopped at the chat's pay gate: nothing is sent, the way to pay is started. */
    @Test
    @Config(instrumentedPackages = "fresh.p2PChatTest.aPlainUserOutOfFreeMessagesIsSentToPay")
    public void aPlainUserOutOfFreeMessagesIsSentToPay() throws Exception {
        login(d, "5550107");
        ChatFragment chat = openChat("10001");
        d.type(R.id.chat_input_text, "Hello there");
        d.tap(R.id.chat_input_send);
        // the pay screen is started (its recharge window is not brought up here)
        d.await(() -> {
            android.content.Intent next = Shadows.shadowOf(app).peekNextStartedActivity();
            return next != null && PaySceneActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(0, chat.messageListPanel.getMsgList().size());
        assertNull(ImServer.find(SessionTypeEnum.P2P, "10001"));
    }

    /**
     * A gift sent from the chat's gift panel by a VIP user (past the chat's pay gate): paid for by the backend, its
     * message goes over IM to the other side and shows in the chat.
     */
    @Test
    @Config(instrumentedPackages = "fresh.p2PChatTest.aGiftSentFromTheChatIsPaidForAndReachesTheOtherSide")
    public void aGiftSentFromTheChatIsPaidForAndReachesTheOtherSide() throws Exception {
        AppDriver.backend.store.userFor("5550109", null).addProperty("coins", 1000);
        AppDriver.backend.store.userFor("5550109", null).addProperty("isVip", "yes");
        String me = login(d, "5550109");
        ChatFragment chat = openChat("10001");
        d.tap(R.id.input_gift);
        // the panel opens on its first group, whose first gift (the rose, 10 coins) is chosen
        d.await(() -> d.top().findViewById(R.id.gift_list) != null
                && ((androidx.recyclerview.widget.RecyclerView) d.top().findViewById(R.id.gift_list)).getAdapter().getItemCount() > 0);
        d.tap(R.id.gift_send);
        List<IMMessage> shown = chat.messageListPanel.getMsgList();
        d.await(() -> shown.size() == 1 && shown.get(0).getStatus() == MsgStatusEnum.success);
        assertEquals(990, AppDriver.backend.store.userFor("5550109", null).get("coins").getAsInt());
        GiftMsgAttachment gift = (GiftMsgAttachment) ImServer.find(SessionTypeEnum.P2P, "10001").messages.get(0).getAttachment();
        assertEquals("5001", gift.getGiftId());
        com.google.gson.JsonArray received = AppDriver.backend.store.user("10001").getAsJsonArray("received");
        assertEquals(me, received.get(received.size() - 1).getAsJsonObject().get("from").getAsString());
        // the chat's gift row tells what the user sent
        d.await(() -> AppDriver.texts(d.top()).contains("You sent Rose"));
    }
}
