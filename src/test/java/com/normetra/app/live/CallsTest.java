package com.normetra.app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.chatitem.MessageItem;
import app.gift.attachment.CallInviteMessage;
import app.live.content.MessageAdapter;
import app.home.live.ui.pages.profile.UserProfileActivity;
import app.main.home.ui.entry.PaySceneActivity;
import app.main.home.ui.entry.SplashActivity;
import app.main.live.feature.chat.call.CallActivity;
import com.normetra.app.live.lib_commons.model.pay.EventScene;
import java.util.Map;
import java.util.Set;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * One-to-one calls, as a user places them from a profile: the call request, the calling screen, the other
 * side's answer through the RTC network's channel, the connected panel, the hang-up and what the backend charges, the
 * call that the user's coins don't buy; the calls that the callee ends over IM (busy, a reject, its hang-up); and calls
 * from others, whose invitation comes over IM, answered and declined.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    /** Gives the user these coins and opens the profile of uid, as LiveRoomBridge.openRoomActivity does. */
    private static void profileOf(AppDriver d, int coins, String uid) throws Exception {
        AppDriver.backend.store.user(AppDriver.backend.store.currentUid()).addProperty("coins", coins);
        d.app.startActivity(new Intent(d.app, UserProfileActivity.class)
                .putExtra(app.util3.AppUtils.unscramble("e__rradesitux"), uid).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        d.waitUntil(a -> a instanceof UserProfileActivity && uid.equals(((UserProfileActivity) a).targetUserId), 30);
    }

    /** The RTC channel of the call from the current user to uid, and who is in it; null before the call. */
    private static Map.Entry<String, Set<Integer>> channelTo(String uid) {
        synchronized (AppDriver.backend.store) {
            for (Map.Entry<String, Set<Integer>> e : AppDriver.backend.store.channels.entrySet()) {
                if (e.getKey().startsWith(AppDriver.backend.store.currentUid() + "_" + uid + "_")) return e;
            }
        }
        return null;
    }

    /**
     * The application starts once a run (its modules keep the first base context), so the calls are made in turn from
     * one login: a call that rings on, one that is answered and hung up, one that the coins don't buy.
     */
    @Test
    @Config(instrumentedPackages = "fresh.callsTest.callsFromAProfile")
    public void callsFromAProfile() throws Exception {
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class);
        d.loginByPhone("5550371", null);
        d.waitFor(app.home.HomeActivity.class, 60);

        // 1. Leo (10003) is offline: the call is asked for and the calling screen rings on, naming him (his page, user/home),
        // with this side in the channel
        profileOf(d, 600, "10003");
        d.tap(R.id.profile_call);
        CallActivity call = d.waitFor(CallActivity.class, 30);
        d.waitUntil(a -> channelTo("10003") != null && channelTo("10003").getValue().size() == 1, 20);
        String screen = AppDriver.texts(call);
        assertTrue(screen, screen.contains(d.app.getString(R.string.call_hint_waiting_video)));
        assertTrue(call.findViewById(R.id.i8_).getVisibility() != View.VISIBLE);
        assertTrue(screen, screen.contains("Leo"));
        d.tap(R.id.i9i);
        d.waitUntil(a -> !(a instanceof CallActivity), 20);
        assertEquals(600, AppDriver.backend.store.user(AppDriver.backend.store.currentUid()).get("coins").getAsInt());

        // 2. Mila (10001) is online at 60 coins a minute: she answers, joining the call's channel; this side hangs up,
        // its engine leaves, she leaves too and the started minute is charged
        profileOf(d, 600, "10001");
        d.tap(R.id.profile_call);
        d.waitFor(CallActivity.class, 30);
        d.waitUntil(a -> channelTo("10001") != null && channelTo("10001").getValue().contains(10001), 20);
        String channel = channelTo("10001").getKey();
        // the connected panel: with her video's first frame, this side's video shows beside hers, the panel's pay button
        // shows and the dialling layer is gone
        d.waitUntil(a -> a instanceof CallActivity && a.findViewById(R.id.i8_).getVisibility() == View.VISIBLE, 20);
        d.waitUntil(a -> a.findViewById(R.id.id7).getVisibility() == View.GONE && a.findViewById(R.id.jlb).isShown(), 20);
        d.tap(R.id.i9i);
        d.waitUntil(a -> AppDriver.backend.store.channels.get(channel).isEmpty(), 20);
        assertEquals(540, AppDriver.backend.store.user(AppDriver.backend.store.currentUid()).get("coins").getAsInt());

        // 2. Sofia (10002) costs 80 coins a minute; 50 coins buy no minute: the recharge opens for the profile's scene,
        // with her price
        d.waitUntil(a -> !(a instanceof CallActivity), 20);
        profileOf(d, 50, "10002");
        d.tap(R.id.profile_call);
        assertTrue(d.runUntil(() -> Shadows.shadowOf(d.app).peekNextStartedActivity() != null, 20_000));
        Intent next = Shadows.shadowOf(d.app).peekNextStartedActivity();
        assertEquals(PaySceneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(EventScene.InfoVideo, next.getSerializableExtra(app.util3.AppUtils.unscramble("pcyenase_")));
        assertNull(channelTo("10002"));
        d.waitFor(PaySceneActivity.class, 20);
        d.await(() -> ShadowDialog.getLatestDialog() != null
                && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("80 coins/min"));
    }

    /** Whether the connected panel's message list shows the camera-off prompt that it sent (call message type 11). */
    private static boolean promptShown(Activity call) {
        if (call == null || call.findViewById(R.id.k_8) == null) return false;
        RecyclerView list = call.findViewById(R.id.k_8);
        for (MessageItem item : ((MessageAdapter) list.getAdapter()).getData()) {
            if (item.getAttachment() instanceof CallInviteMessage && ((CallInviteMessage) item.getAttachment()).getAction() == 11
                    && call.getString(R.string.ntt).equals(((CallInviteMessage) item.getAttachment()).getMsg())) return true;
        }
        return false;
    }

    /**
     * The calls that the callee ends over IM: a busy callee's, one that the callee rejects while it rings, one that the
     * callee hangs up once connected.
     */
    @Test
    @Config(instrumentedPackages = "fresh.callsTest.callsEndedByTheCallee")
    public void callsEndedByTheCallee() throws Exception {
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class);
        d.loginByPhone("5550373", null);
        d.waitFor(app.home.HomeActivity.class, 60);

        // Sofia (10002) is busy: her app tells the caller, whose call ends with the busy message
        profileOf(d, 600, "10002");
        d.tap(R.id.profile_call);
        d.waitUntil(a -> channelTo("10002") != null && !(a instanceof CallActivity), 30);
        assertEquals(d.app.getString(R.string.nn5), ShadowToast.getTextOfLatestToast());

        // Leo (10003) rejects the call while it rings: the call ends with the reject message
        profileOf(d, 600, "10003");
        d.tap(R.id.profile_call);
        d.waitFor(CallActivity.class, 30);
        d.waitUntil(a -> channelTo("10003") != null && channelTo("10003").getValue().size() == 1, 20);
        AppDriver.as("10003", "call/report_call_status", "call_id=" + channelTo("10003").getKey() + "&reason=reject");
        d.waitUntil(a -> !(a instanceof CallActivity), 20);
        assertEquals(d.app.getString(R.string.nn3), ShadowToast.getTextOfLatestToast());
        assertEquals(600, AppDriver.backend.store.user(AppDriver.backend.store.currentUid()).get("coins").getAsInt());

        // Mila (10001) answers, then hangs up from her side: the call ends here too, and her started minute is charged
        profileOf(d, 600, "10001");
        d.tap(R.id.profile_call);
        d.waitFor(CallActivity.class, 30);
        d.waitUntil(a -> channelTo("10001") != null && channelTo("10001").getValue().contains(10001), 20);
        AppDriver.as("10001", "call/report_call_status", "call_id=" + channelTo("10001").getKey() + "&reason=hangup");
        d.waitUntil(a -> !(a instanceof CallActivity) && channelTo("10001").getValue().isEmpty(), 20);
        assertEquals(540, AppDriver.backend.store.user(AppDriver.backend.store.currentUid()).get("coins").getAsInt());
    }

    /** Calls to the user from others: the invitation over IM rings the incoming call screen; one answered, one declined. */
    @Test
    @Config(instrumentedPackages = "fresh.callsTest.incomingCalls")
    public void incomingCalls() throws Exception {
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class);
        d.loginByPhone("5550374", null);
        d.waitFor(app.home.HomeActivity.class, 60);
        String me = AppDriver.backend.store.currentUid();

        // Mila (10001) calls: the user answers, joining her in the call's channel; in the camera-off prompt's test group,
        // with this side's camera not allowed, the connected panel tells her so some seconds in (a call message, type 11)
        app.chat.msg.CacheRegistry.cache.put("camera_off_prompt_gate", app.config6.AbTestGroup.AB_TEST_GROUP_TEST);
        AppDriver.as("10001", "call/request_call", "target_uid=" + me + "&call_type=2");
        Activity ringing = d.waitUntil(a -> a instanceof CallActivity && a.findViewById(R.id.i30) != null, 30);
        // the caller: her name, or her uid while the user card's user/home has no route
        assertTrue(AppDriver.texts(ringing), AppDriver.texts(ringing).matches(".*(Mila|10001).*"));
        String channel = callFrom("10001", me);
        d.tap(R.id.i30);
        d.waitUntil(a -> AppDriver.backend.store.channels.get(channel).size() == 2, 20);
        d.await(() -> promptShown(d.top()));
        app.chat.msg.CacheRegistry.cache.remove("camera_off_prompt_gate");
        d.tap(R.id.i9i);
        d.waitUntil(a -> !(a instanceof CallActivity) && AppDriver.backend.store.channels.get(channel).isEmpty(), 20);

        // Ana (10004) calls: the user declines; the screen closes and this side never joins
        AppDriver.as("10004", "call/request_call", "target_uid=" + me + "&call_type=2");
        d.waitUntil(a -> a instanceof CallActivity && a.findViewById(R.id.i77) != null && a.findViewById(R.id.i77).isShown(), 30);
        String declined = callFrom("10004", me);
        d.tap(R.id.i77);
        d.waitUntil(a -> !(a instanceof CallActivity), 20);
        assertEquals(Set.of(10004), AppDriver.backend.store.channels.get(declined));

        // the call history page lists both callers
        d.app.startActivity(new Intent(d.app, app.home.live.ui.pages.container.ContainerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity history = d.waitFor(app.home.live.ui.pages.container.ContainerActivity.class, 20);
        RecyclerView users = history.findViewById(R.id.itk);
        d.await(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2);
        assertEquals("Mila", ((app.live.ui5.UserListAdapter) users.getAdapter()).getItems().get(0).getNickname());
        assertEquals("10004", ((app.live.ui5.UserListAdapter) users.getAdapter()).getItems().get(1).getUid());
    }

    /**
     * A private room call from the chat: Mila's (10001) private room is open, so the chat shows its entry;
     * with too few coins its tap opens the recharge (the gateway refuses with 20101), with enough it starts the call
     * through the gateway: a call in a new channel where she is, and the private room started for it as the caller.
     */
    @Test
    @Config(instrumentedPackages = "fresh.callsTest.privateRoomCallFromTheChat")
    public void privateRoomCallFromTheChat() throws Exception {
        AppDriver d = new AppDriver();
        app.chatentry.P2PChatTest.login(d, "5550375");
        String me = AppDriver.backend.store.currentUid();
        AppDriver.backend.store.user(me).addProperty("coins", 50);
        app.chatentry.ChatLauncher.startChat(d.app, "10001", chat.ChatScreenType2.ChatList, null);
        d.waitUntil(a -> a.findViewById(R.id.input_private_room) != null
                && a.findViewById(R.id.input_private_room).isShown(), 30);
        d.tap(R.id.input_private_room);
        assertTrue(d.runUntil(() -> Shadows.shadowOf(d.app).peekNextStartedActivity() != null, 20_000));
        assertEquals(PaySceneActivity.class.getName(),
                Shadows.shadowOf(d.app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppDriver.backend.store.privateCalls.isEmpty());

        AppDriver.backend.store.user(me).addProperty("coins", 600);
        d.tap(R.id.input_private_room);
        assertTrue(d.runUntil(() -> Shadows.shadowOf(d.app).peekNextStartedActivity() != null, 20_000));
        Intent room = Shadows.shadowOf(d.app).peekNextStartedActivity();
        assertEquals(com.normetra.app.live.live.intimate.PrivateRoomActivity.class.getName(), room.getComponent().getClassName());
        com.normetra.app.live.data.model.privat.PrivateRoomCallInfo info =
                room.getParcelableExtra(app.util3.AppUtils.unscramble("ptofamrroovnii__e"));
        com.google.gson.JsonObject call = AppDriver.backend.store.privateCalls.get(info.getRoomCallId());
        assertEquals(me, call.get("caller").getAsString());
        assertEquals(10001L, info.getPeerUid());
        assertTrue(info.isCaller());
        assertEquals(Set.of(10001), AppDriver.backend.store.channels.get(info.getChannel()));

        // the room: its heartbeat reaches the backend; the hang-up, confirmed, ends the call there and closes the room
        android.app.Activity screen = d.waitFor(com.normetra.app.live.live.intimate.PrivateRoomActivity.class, 20);
        d.await(() -> call.has("heartbeat"));
        // the callee is in: the room takes the waiting panel's place, and its call timer counts (the host marks its windows
        // gone, which stops a timer's display; the timer's window is shown as on a device)
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager();
        d.await(() -> fragments.getFragments().stream().anyMatch(f -> f instanceof app.live.ui5.LiveRoomFragment3 && f.isVisible()));
        assertTrue(fragments.getFragments().stream().noneMatch(f -> f instanceof app.live.ui5.PrivateRoomCallFragment && f.isVisible()));
        android.widget.Chronometer timer = screen.findViewById(R.id.k85);
        timer.dispatchWindowVisibilityChanged(View.VISIBLE);
        d.run(2000);
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("00:0[1-9]"));
        d.waitUntil(a -> a.findViewById(R.id.kyv) != null && a.findViewById(R.id.kyv).isShown(), 20);
        d.tap(R.id.kyv);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        d.await(() -> call.has("ended"));
        assertEquals("PRIVATE_ROOM_END_REASON_CLIENT_HANGUP", call.get("end_reason").getAsString());
        assertEquals(me, call.get("end_by").getAsString());
        d.await(screen::isFinishing);
        Intent settle = Shadows.shadowOf(d.app).peekNextStartedActivity();
        assertEquals(app.live.settle.LiveSettleActivity.class.getName(), settle.getComponent().getClassName());
        // the settle screen shows the call's time and the coins that its end took: a minute begun at 100 coins
        Activity settled = d.waitFor(app.live.settle.LiveSettleActivity.class, 20);
        RecyclerView stats = settled.findViewById(R.id.iux);
        d.await(() -> stats.getAdapter() != null && ((app.adapter.BaseAdapter<?>) stats.getAdapter()).getData().stream()
                .anyMatch(row -> "100".equals(((app.chat.message.LabelConfig) row).getValue())));
        assertTrue(call.get("duration").getAsInt() > 0);
        assertEquals(500, AppDriver.backend.store.user(me).get("coins").getAsInt());
    }

    /**
     * A call message that the app sends (ChatUtils fills it from the call's user card and room) reads back whole where IM
     * hands it to the receiving app, through the attachment parser that NimSdkInitializer registers: the VIP fields that
     * the reading takes are written, so the fields after them (age, address) arrive too.
     */
    @Test
    @Config(instrumentedPackages = "fresh.callsTest.callMessageReadsBack")
    public void aSentCallMessageReadsBackWhole() {
        CallInviteMessage sent = new CallInviteMessage();
        sent.updateFromCall(11, "camera off", new com.normetra.app.live.lib_commons.model.CallUser("10001", "Mila", "", 1,
                "female", 24, "US"), new com.normetra.app.live.lib_commons.model.RoomInfo("10001_5550376_1"), null);
        sent.setTime(1700000000000L);
        CallInviteMessage read = (CallInviteMessage) new app.gift.attachment.AttachmentParser().parse(sent.toJson(true));
        com.alibaba.fastjson.JSONObject fields = read.toPayload();
        assertEquals(24, fields.getIntValue(app.util3.AppUtils.unscramble("aeg")));
        assertEquals("US", fields.getString(app.util3.AppUtils.unscramble("asesdrd")));
    }

    /** The channel of the call from uid to the user. */
    private static String callFrom(String uid, String me) {
        synchronized (AppDriver.backend.store) {
            for (String channel : AppDriver.backend.store.channels.keySet()) if (channel.startsWith(uid + "_" + me + "_")) return channel;
        }
        return null;
    }
}
