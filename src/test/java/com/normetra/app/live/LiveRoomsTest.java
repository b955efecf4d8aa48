package com.normetra.app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.live.features.ErrorWrapper;
import app.live.model4.EventSceneInfo;
import com.normetra.app.live.lib_commons.model.pay.EventScene;
import app.chat.compose.ChatUtils;
import app.chat.session2.GiftPanelFragment;
import app.gift.send.GiftSender;
import app.live.gift2.LiveGiftPanel;
import app.data.UserSession;
import app.home.HomeActivity;
import app.home.live.ui.pages.profile.UserProfileActivity;
import app.home.module.page.search.LiveSearchActivity;
import app.live.audit2.LiveConfig;
import app.live.call.voice.LiveRoomActivity;
import app.live.rtc.RtcManager;
import app.live.fragments.NoticeFragment;
import app.live.rank.RankAdapter;
import app.live.tabs.MainTabController;
import com.normetra.app.live.live.view.PKScoreProgressView;
import app.live.ui5.RoomFragment;
import app.main.home.ui.entry.SplashActivity;
import app.prefs2.JsonUtil;
import app.events5.EventBus;
import app.util3.AppUtils;
import app.util3.TabType;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;
import com.normetra.lib.gift.view.LiveRoomGiftStreamerLayout;
import com.normetra.app.live.lib_commons.model.GiftInfo;
import com.normetra.app.live.lib_commons.model.GiftResultInfo;
import com.normetra.app.live.lib_commons.model.SendGiftFromType;
import com.normetra.app.live.lib_commons.model.UserInfo;
import java.util.Arrays;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The live rooms, as a user reaches them: logged in through the start, a live room opened the way the
 * program's room starters open one (LiveConfig, with the live user a list row carries), the room joined and shown,
 * and left again.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomsTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    /** A new user logged in through the login screen, at Home. */
    static AppDriver atHome(String phone) throws Exception {
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class);
        d.loginByPhone(phone, null);
        d.waitFor(HomeActivity.class, 90);
        return d;
    }

    /**
     * Opens the live room of the anchor as the room starters do (LivingStatusClickListener, the chat's room cards):
     * LiveConfig's enterRoom with the anchor as a list row carries a live user (status live, its live id).
     */
    static LiveRoomActivity openRoom(AppDriver d, String anchorUid) throws Exception {
        UserInfo anchor = JsonUtil.gson.fromJson(AppDriver.backend.store.user(anchorUid), UserInfo.class);
        for (JsonElement e : AppDriver.backend.store.rooms) {
            JsonObject room = e.getAsJsonObject();
            if (room.get("anchorUid").getAsString().equals(anchorUid)) anchor.setLiveId(room.get("roomId").getAsString());
        }
        anchor.setUserStatus(4);
        LiveConfig.LiveConfigHelper.enterRoom((LiveConfig) ChatUtils.getJointService(LiveConfig.class), d.top(), anchor,
                "from_home", anchor.getRoomType(), null, 0, null, null, null, 496);
        LiveRoomActivity room = d.waitFor(LiveRoomActivity.class, 30);
        d.run(3000);
        return room;
    }

    /** The server serves the anchor's room as a room of the type. */
    private static void serveAs(String anchorUid, int roomType) {
        for (JsonElement e : AppDriver.backend.store.rooms) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("anchorUid").getAsString().equals(anchorUid)) r.addProperty("roomType", roomType);
        }
    }

    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        assertNotNull(v);
        return v.getText().toString();
    }

    /*
     * One start per run: the program keeps its registry in statics that a second application in the same JVM can't
     * set again (RalraTia.attachToModules: "Base context already set"), so the room's steps follow one login.
     */
    @Test
    @Config(instrumentedPackages = "fresh.liveRoomsTest.aLiveRoomOpensJoinsItsChannelShowsTheRoomAndItsAudienceAndIsLeftForHome")
    public void aLiveRoomOpensJoinsItsChannelShowsTheRoomAndItsAudienceAndIsLeftForHome() throws Exception {
        AppDriver d = atHome("5550351");
        LiveRoomActivity room = openRoom(d, "10001");

        // the room the backend serves, under its title
        assertEquals("Evening chat", text(room, R.id.j2t));
        // entered (live/enter), and in the room's RTC channel, which the RTC stand-in reported joined
        int me = Integer.parseInt(UserSession.getSavedUid());
        assertTrue(AppDriver.backend.store.channels.get("20001").contains(me));
        assertTrue(RtcManager.inRoom);
        assertEquals("20001", RtcManager.currentRoomId);

        // the audience count, which a tap loads: the room's other viewer and this user
        d.tap(R.id.jbg);
        d.run(2000);
        assertEquals("2", text(room, R.id.jbg));
        // the audience list draws both
        androidx.recyclerview.widget.RecyclerView audience = ShadowDialog.getLatestDialog().findViewById(R.id.i_5);
        audience.measure(0, 0);
        audience.layout(0, 0, 1080, 1920);
        assertEquals(2, audience.getChildCount());
        ShadowDialog.getLatestDialog().dismiss();

        // the room's close button asks first; confirming closes the room, leaves it (live/leave) and shows Home again
        d.tap(R.id.i69);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("Leave the room", ((TextView) ask.findViewById(R.id.tvConfirm)).getText().toString());
        ask.findViewById(R.id.tvConfirm).performClick();
        d.waitFor(HomeActivity.class, 20);
        d.run(2000);
        assertFalse(AppDriver.backend.store.channels.get("20001").contains(me));
    }

    /** A room opened by a user's tap from Home: the live wall's search, a live anchor's profile, its living badge. */
    @Test
    @Config(instrumentedPackages = "fresh.liveRoomsTest.aLiveAnchorsProfileFromHomeEntersHerRoomOnATapOfItsLivingBadge")
    public void aLiveAnchorsProfileFromHomeEntersHerRoomOnATapOfItsLivingBadge() throws Exception {
        AppDriver d = atHome("5550361");
        HomeActivity home = (HomeActivity) d.top();
        TabLayout tabs = home.findViewById(R.id.home_tabs);
        tabs.getTabAt(MainTabController.indexOfTab(TabType.LiveWall)).view.performClick();
        d.await(() -> home.findViewById(R.id.i_b) != null);
        d.tap(R.id.i_b);
        LiveSearchActivity search = d.waitFor(LiveSearchActivity.class, 20);
        EditText input = search.findViewById(R.id.live_search_input);
        RecyclerView results = search.findViewById(R.id.live_search_results);
        input.setText("10001");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        d.await(() -> results.getAdapter().getItemCount() == 1);
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        results.getChildAt(0).performClick();
        UserProfileActivity profile = d.waitFor(UserProfileActivity.class, 20);
        d.await(() -> profile.userInfo != null);

        // she hosts a live room: her profile shows the living badge, whose tap opens the room and enters it (live/enter)
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_living).getVisibility());
        d.tap(R.id.profile_living);
        LiveRoomActivity room = d.waitFor(LiveRoomActivity.class, 30);
        d.run(3000);
        assertEquals("Evening chat", text(room, R.id.j2t));
        assertTrue(AppDriver.backend.store.channels.get("20001").contains(Integer.parseInt(UserSession.getSavedUid())));
    }

    /** A party room's anchor's profile (the user pages' starter from Home) enters her room on a tap of its party badge. */
    @Test
    @Config(instrumentedPackages = "fresh.liveRoomsTest.aPartyAnchorsProfileEntersHerRoomOnATapOfItsPartyBadge")
    public void aPartyAnchorsProfileEntersHerRoomOnATapOfItsPartyBadge() throws Exception {
        AppDriver d = atHome("5550362");
        serveAs("10002", 2);
        app.live.audit2.LiveRoomController.LiveRoomHelper.startUserInfo(new app.feed.LiveRoomBridge(), d.top(), "10002",
                app.diagnostics.RankType.Default);
        UserProfileActivity profile = d.waitFor(UserProfileActivity.class, 20);
        d.await(() -> profile.userInfo != null);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_party).getVisibility());

        // the badge asks the server for the room she is in (user/in_live_room) and enters it
        d.tap(R.id.profile_party);
        LiveRoomActivity room = d.waitFor(LiveRoomActivity.class, 30);
        d.run(3000);
        assertTrue(room.getSupportFragmentManager().findFragmentByTag("RoomFragment") instanceof RoomFragment);
        assertTrue(AppDriver.backend.store.channels.get("20002").contains(Integer.parseInt(UserSession.getSavedUid())));
    }

    @Test
    @Config(instrumentedPackages = "fresh.liveRoomsTest.theGiftPanelShowsTheServedGiftsItsBagWhatTheUserHoldsAndAGiftForTooFewCoinsIsRefused")
    public void theGiftPanelShowsTheServedGiftsItsBagWhatTheUserHoldsAndAGiftForTooFewCoinsIsRefused() throws Exception {
        AppDriver d = atHome("5550352");
        LiveRoomActivity room = openRoom(d, "10001");
        // the server says this user holds two crowns, and no coins
        JsonObject bag = new JsonObject();
        bag.addProperty("5002", 2);
        AppDriver.backend.store.user(UserSession.getSavedUid()).add("bag", bag);

        // an ordinary user is no reviewer (risk/check_android): the gift button shows, and opens the gift panel
        assertEquals(View.VISIBLE, room.findViewById(R.id.k1s).getVisibility());
        // the button drops a tap that comes within a second (of the wall clock) of its making
        Thread.sleep(1100);
        d.tap(R.id.k1s);
        d.run(3000);
        GiftPanelFragment panel = null;
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof GiftPanelFragment) panel = (GiftPanelFragment) f;
        }
        assertNotNull(panel);
        // the served gifts (gift/list), their groups as tabs, the first group shown, and the bag last
        TabLayout tabs = panel.requireView().findViewById(R.id.gift_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("hot", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals(Arrays.asList("Rose", "Crown"), names(panel));
        tabs.getTabAt(2).select();
        d.run(400);
        assertEquals(Arrays.asList("Crown"), names(panel));

        // a rose sent from the panel (LiveGiftPanel, as the room's gift senders call it) for coins the user doesn't have:
        // refused with the code that GiftSender reads as a want of coins, and nothing is taken
        GiftInfo rose = JsonUtil.gson.fromJson(AppDriver.backend.store.gifts.get(0), GiftInfo.class);
        LiveGiftPanel.sendGift(panel.giftPanel, rose, SendGiftFromType.GiftPanel.getType(), SendGiftFromType.GiftPanel.getType(), 1, 1, null, null, null, null, 1, null, null, -1);
        d.run(2000);
        GiftResultInfo result = new ViewModelProvider(room).get(GiftSender.class).getResultData().getValue();
        assertNotNull(result);
        assertEquals("4033", result.getErrorCode());
        assertEquals(2, AppDriver.backend.store.user(UserSession.getSavedUid()).getAsJsonObject("bag").get("5002").getAsInt());
    }

    @Test
    @Config(instrumentedPackages = "fresh.liveRoomsTest.aGiftForTooFewCoinsBringsUpTheRechargePromptOverTheRoom")
    public void aGiftForTooFewCoinsBringsUpTheRechargePromptOverTheRoom() throws Exception {
        AppDriver d = atHome("5550353");
        LiveRoomActivity room = openRoom(d, "10001");
        assertNull(room.getSupportFragmentManager().findFragmentByTag(AppUtils.unscramble("PatgynearmF")));

        // the room's gift panels check the coins before they send (GiftSendClickListener): a gift that the coins don't
        // pay for posts the pay event with the room's anchor, which Home's LiveRoomPanel turns into the recharge prompt
        // over the room
        EventBus.post(new ErrorWrapper(4116, new EventSceneInfo(EventScene.LiveRoomPay, "10001")));
        d.run(2000);
        assertNotNull(room.getSupportFragmentManager().findFragmentByTag(AppUtils.unscramble("PatgynearmF")));
    }

    @Test
    @Config(instrumentedPackages = "fresh.liveRoomsTest.aGiftSentInARoomShowsOnTheRoomsGiftStreamer")
    public void aGiftSentInARoomShowsOnTheRoomsGiftStreamer() throws Exception {
        AppDriver d = atHome("5550357");
        AppDriver.backend.store.user(UserSession.getSavedUid()).addProperty("coins", 1000);
        serveAs("10001", 1);
        LiveRoomActivity room = openRoom(d, "10001");
        LiveRoomGiftStreamerLayout streamer = find(room.getWindow().getDecorView(), LiveRoomGiftStreamerLayout.class);
        assertNotNull(streamer);

        // the gift button opens the gift panel with the rose chosen; its send button pays for it (gift/batch_give)
        // through the panel's own LiveGiftPanel, whose result (its onGiftResult's GiftEvent) reaches the room
        // (GiftRoomFragment), which puts the user's own gift on the gift streamer
        Thread.sleep(1100);
        d.tap(R.id.k1s);
        d.run(3000);
        d.tap(R.id.gift_send);
        d.run(1000);
        assertEquals(990, AppDriver.backend.store.user(UserSession.getSavedUid()).get("coins").getAsInt());
        java.util.List<com.normetra.app.live.lib_commons.model.gift.StreamerGift> shown = new java.util.ArrayList<>(streamer.animatorGifts.values());
        shown.addAll(streamer.specialQueue.items);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).isSelf());
        assertEquals("5001", shown.get(0).getGiftInfo().getGiftId());
        assertEquals(UserSession.getSavedUid(), shown.get(0).getSenderUid());
    }

    @Test
    @Config(instrumentedPackages = "fresh.liveRoomsTest.aGiftForTooFewCoinsSentFromThePanelOpensTheRecharge")
    public void aGiftForTooFewCoinsSentFromThePanelOpensTheRecharge() throws Exception {
        AppDriver d = atHome("5550877");
        AppDriver.backend.store.user(UserSession.getSavedUid()).addProperty("coins", 5);
        serveAs("10001", 1);
        LiveRoomActivity room = openRoom(d, "10001");

        // the panel's send of the rose (10 coins) is refused with 4033; the failed result's status event has the panel
        // open its recharge (GiftEventDisplayJob through PayLauncher: the recharge dialog over the room)
        Thread.sleep(1100);
        d.tap(R.id.k1s);
        d.run(3000);
        assertNull(room.getSupportFragmentManager().findFragmentByTag(AppUtils.unscramble("PatgynearmF")));
        d.tap(R.id.gift_send);
        d.run(2000);
        assertEquals(5, AppDriver.backend.store.user(UserSession.getSavedUid()).get("coins").getAsInt());
        assertNotNull(room.getSupportFragmentManager().findFragmentByTag(AppUtils.unscramble("PatgynearmF")));
    }

    /** The first view of the type in the tree under root. */
    private static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    @Config(instrumentedPackages = "fresh.liveRoomsTest.aPartyRoomOpensFromItsEntryWithItsPartsAndIsLeftForHome")
    public void aPartyRoomOpensFromItsEntryWithItsPartsAndIsLeftForHome() throws Exception {
        AppDriver d = atHome("5550354");
        // the server serves this anchor's room as a party room (room type 2)
        serveAs("10002", 2);
        LiveRoomActivity room = openRoom(d, "10002");

        // the party room's screen (RoomFragment on layout ov1), with its chat, its mic seats and its party panel
        Fragment party = room.getSupportFragmentManager().findFragmentByTag("RoomFragment");
        assertTrue(party instanceof RoomFragment);
        java.util.List<String> parts = new java.util.ArrayList<>();
        for (Fragment f : party.getChildFragmentManager().getFragments()) parts.add(f.getClass().getSimpleName());
        assertTrue(parts.toString(), parts.containsAll(Arrays.asList("LiveRoomChatFragment", "GiftRoomFragment", "LiveRoomPanelFragment")));
        // the mic seats that the room's info serves: the anchor's
        app.live.mic.MicAdapter seats = (app.live.mic.MicAdapter) ((RecyclerView) room.findViewById(R.id.jtv)).getAdapter();
        assertEquals(1, seats.getItemCount());
        assertEquals("10002", seats.getItems().get(0).getUid());
        int me = Integer.parseInt(UserSession.getSavedUid());
        assertTrue(AppDriver.backend.store.channels.get("20002").contains(me));

        // its super-win entry (SuperWinPanel) shows while the room's round (the side bar's state) is active, and hides
        // once the round is over
        androidx.lifecycle.MutableLiveData<app.room.model.RoomSnapshot> round =
                new ViewModelProvider(room).get(app.gift.send.LiveRoomViewModel.class).getGiftEvent();
        round.setValue(new app.room.model.RoomSnapshot(new app.room.model.RoomState(true, "", new app.room.model.RoomDetail()), null, null, null));
        assertEquals(View.VISIBLE, room.findViewById(R.id.iva).getVisibility());
        round.setValue(new app.room.model.RoomSnapshot(new app.room.model.RoomState(false, "", null), null, null, null));
        assertEquals(View.GONE, room.findViewById(R.id.iva).getVisibility());

        // closing it (confirmed) leaves the room for Home
        d.tap(R.id.i69);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        d.waitFor(HomeActivity.class, 20);
        d.run(2000);
        assertFalse(AppDriver.backend.store.channels.get("20002").contains(me));
    }

    @Test
    @Config(instrumentedPackages = "fresh.liveRoomsTest.aPartyRoomsMusicPanelListsTheStoredTrackAndPlaysIt")
    public void aPartyRoomsMusicPanelListsTheStoredTrackAndPlaysIt() throws Exception {
        AppDriver d = atHome("5550367");
        // a track stored on the device (the music panel's table, as the panel's submit stores its picks)
        com.normetra.app.live.lib_commons.model.MusicInfo track =
                new com.normetra.app.live.lib_commons.model.MusicInfo(1L, "/sdcard/Music/night.mp3", "Night drive", 1024L, 60000L, false);
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> com.normetra.app.live.lib_commons.database.DatingDataBase.DatabaseHelper.getInstance().getMusicInfoDao().insertAll(java.util.Collections.singletonList(track), cont));
        serveAs("10002", 2);
        LiveRoomActivity room = openRoom(d, "10002");

        // the party room's music panel lists it (its adapter asks the registry's GiftBatchChecker as it is built)
        RecyclerView list = room.findViewById(R.id.music_panel_list);
        d.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Night drive", ((app.live.adapter.MusicAdapter) list.getAdapter()).getMusicList().get(0).getName());
        assertEquals(View.GONE, room.findViewById(R.id.music_panel_empty).getVisibility());
        // its play button plays the track into the room's stream
        room.findViewById(R.id.music_panel_play).performClick();
        d.run(500);
        assertTrue(((app.live.adapter.MusicAdapter) list.getAdapter()).getMusicList().get(0).isPlaying());
    }

    /** The gift messages that a sent gift posts to its room (event 4104, GiftSendCoroutine). */
    public static class RoomGifts {
        final java.util.List<app.gift.attachment.GiftMsgAttachment> posted = new java.util.ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void onEvent(ErrorWrapper event) {
            if (event.code == 4104) posted.add((app.gift.attachment.GiftMsgAttachment) event.data);
        }
    }

    /** The results that gift senders post (LiveGiftPanel.onGiftResult's GiftEvent). */
    public static class SentGifts {
        final java.util.List<app.call.state.GiftEvent> events = new java.util.ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void onEvent(app.call.state.GiftEvent event) {
            events.add(event);
        }
    }

    @Test
    @Config(instrumentedPackages = "fresh.liveRoomsTest.aGiftSentInAPartyRoomToAMicUserFliesToTheMic")
    public void aGiftSentInAPartyRoomToAMicUserFliesToTheMic() throws Exception {
        AppDriver d = atHome("5550360");
        AppDriver.backend.store.user(UserSession.getSavedUid()).addProperty("coins", 1000);
        serveAs("10002", 2);
        LiveRoomActivity room = openRoom(d, "10002");
        com.normetra.app.live.live.view.MicMagicAnimView flight =
                find(room.getWindow().getDecorView(), com.normetra.app.live.live.view.MicMagicAnimView.class);
        assertNotNull(flight);
        RoomGifts gifts = new RoomGifts();
        EventBus.bus.register(gifts);

        // a rose sent through the room's gift sheet to the anchor on the mic (live/mic_list): the result's receivers
        // (gift/batch_give's gift_details) go with the room's message (GiftSendCoroutine) and, through the room
        // (GiftRoomFragment, sendGiftToStreamer), to the mic gift flight, which the registered GiftBatchChecker lets fly
        GiftInfo rose = JsonUtil.gson.fromJson(AppDriver.backend.store.gifts.get(0), GiftInfo.class);
        com.normetra.app.live.live.data.MicGiftUserInfo onMic = new com.normetra.app.live.live.data.MicGiftUserInfo();
        onMic.setUid("10002");
        onMic.setRole(AppUtils.unscramble("owern"));
        room.sheet.setParams(null, "live", "10002", onMic, "", 0);
        LiveGiftPanel.sendGift(room.sheet, rose, AppUtils.unscramble("gwftni_at"), SendGiftFromType.WantGiftPanel.getType(), 1, 1, null, null, null, AppUtils.unscramble("seigln"), 1, null, null, 0);
        d.await(() -> !gifts.posted.isEmpty() && flight.getAnimating());
        EventBus.bus.unregister(gifts);
        assertEquals(1, gifts.posted.size());
        assertEquals("10002", gifts.posted.get(0).getTargetUserList().get(0).getToUid());
        assertEquals(View.VISIBLE, flight.getVisibility());
        assertEquals(View.VISIBLE, flight.findViewById(R.id.knq).getVisibility());
    }

    /** The party room's gift button opens the gift panel, whose send gives the gift to the anchor on the mic. */
    @Test
    @Config(instrumentedPackages = "fresh.liveRoomsTest.aPartyRoomsGiftButtonSendsAGiftToTheAnchorOnTheMic")
    public void aPartyRoomsGiftButtonSendsAGiftToTheAnchorOnTheMic() throws Exception {
        AppDriver d = atHome("5550363");
        String me = UserSession.getSavedUid();
        AppDriver.backend.store.user(me).addProperty("coins", 1000);
        serveAs("10002", 2);
        LiveRoomActivity room = openRoom(d, "10002");
        SentGifts sent = new SentGifts();
        EventBus.bus.register(sent);
        Thread.sleep(1100);
        d.tap(R.id.k1s);
        d.run(3000);
        d.tap(R.id.gift_send);
        d.run(1000);
        EventBus.bus.unregister(sent);
        assertEquals(990, AppDriver.backend.store.user(me).get("coins").getAsInt());
        com.google.gson.JsonArray received = AppDriver.backend.store.user("10002").getAsJsonArray("received");
        assertEquals(me, received.get(received.size() - 1).getAsJsonObject().get("from").getAsString());
        // the result is shown by the panel that sent it (not the room's gift sheet), under the panel's scene
        GiftPanelFragment panel = null;
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof GiftPanelFragment) panel = (GiftPanelFragment) f;
        }
        assertEquals(1, sent.events.size());
        assertEquals(panel.giftPanel.getSceneType(), sent.events.get(0).getAvatar());
    }

    @Test
    @Config(instrumentedPackages = "fresh.liveRoomsTest.aTypeOneRoomShowsItsTitleAndItsAnchorsWishGiftProgress")
    public void aTypeOneRoomShowsItsTitleAndItsAnchorsWishGiftProgress() throws Exception {
        AppDriver d = atHome("5550355");
        // the server serves this anchor's room as a type-1 room; the anchor wishes for ten roses (data.json) and was
        // given three by a viewer
        serveAs("10001", 1);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("from", "10004");
        receipt.addProperty("gift", "5001");
        receipt.addProperty("count", 3);
        com.google.gson.JsonArray received = new com.google.gson.JsonArray();
        received.add(receipt);
        AppDriver.backend.store.user("10001").add("received", received);
        LiveRoomActivity room = openRoom(d, "10001");

        // the room's banner (LiveRoomBannerFragment) shows the wish's progress (wish_gift/get_anchor_wish_gift)
        assertEquals("3/10", text(room, R.id.jqq));
        // the anchor's panel shows the room's title
        assertEquals("Evening chat", text(room, R.id.j2t));
    }

    @Test
    @Config(instrumentedPackages = "fresh.liveRoomsTest.aPartyRoomGuidesAUserToSendTheGiftThatTheirGiftBagHolds")
    public void aPartyRoomGuidesAUserToSendTheGiftThatTheirGiftBagHolds() throws Exception {
        AppDriver d = atHome("5550356");
        // the user holds two roses, which the server's gift bag guide offers to send after a second
        JsonObject user = AppDriver.backend.store.user(UserSession.getSavedUid());
        JsonObject bag = new JsonObject();
        bag.addProperty("5001", 2);
        user.add("bag", bag);
        JsonObject guide = new JsonObject();
        guide.addProperty("gift_id", "5001");
        guide.addProperty("text", "Send your roses to the host");
        guide.addProperty("wait_seconds", 1);
        user.add("giftbag_guide", guide);
        serveAs("10002", 2);
        LiveRoomActivity room = openRoom(d, "10002");
        d.run(3000);

        // the party room's notice (RoomInfoFetcher's guide, shown by LaunchTask) carries the guide's text
        Fragment notice = room.getSupportFragmentManager().findFragmentByTag(AppUtils.unscramble("RhnteoSduamGdoeDoGoiSglwfii"));
        assertTrue(notice instanceof NoticeFragment);
        android.app.AlertDialog shown = (android.app.AlertDialog) ((NoticeFragment) notice).getDialog();
        assertEquals("Send your roses to the host", org.robolectric.Shadows.shadowOf(shown).getTitle().toString());
    }

    @Test
    @Config(instrumentedPackages = "fresh.liveRoomsTest.aPkBetweenTwoLiveRoomsShowsInAViewersRoomUntilItEnds")
    public void aPkBetweenTwoLiveRoomsShowsInAViewersRoomUntilItEnds() throws Exception {
        AppDriver d = atHome("5550358");
        serveAs("10001", 1);
        LiveRoomActivity room = openRoom(d, "10001");

        // the other room's anchor joins a PK (the PK room dialog's live/start_connect), which links the two rooms: the
        // room's PK switch (LiveRoomController) shows the PK panels, with the other anchor's name
        AppDriver.as("10002", "live/start_connect", "c_mode=1&c_type=102");
        assertTrue(d.runUntil(() -> room.findViewById(R.id.ilr) != null, 15000));
        assertEquals("Sofia", text(room, R.id.ilr));

        // the viewer's gift to the room's anchor counts for the room's side: the PK score bar (PkScorePanel) shows its
        // coins, and the side's gift rank (PkGiftRankFragment) the viewer first
        String viewer = UserSession.getSavedUid();
        AppDriver.backend.store.user(viewer).addProperty("coins", 1000);
        AppDriver.as(viewer, "gift/batch_give", "gift_id=5002&to_uids=10001&gift_cnt=1");
        PKScoreProgressView score = room.findViewById(R.id.ir_);
        assertTrue(d.runUntil(() -> score.getSelfScore() == 500, 15000));
        assertEquals(0, score.getTargetScore());
        RankAdapter rank = (RankAdapter) ((RecyclerView) room.findViewById(R.id.ij3)).getAdapter();
        assertEquals(viewer, rank.getData().get(0).getUserInfo().getUid());

        // the anchor ends it (live/end_connect): the room goes back to its solo live, without the panels
        AppDriver.as("10002", "live/end_connect", "");
        assertTrue(d.runUntil(() -> room.findViewById(R.id.ilr) == null, 15000));
    }

    /** The names of the gifts that the panel's grid shows. */
    private static java.util.List<String> names(GiftPanelFragment panel) {
        RecyclerView list = panel.requireView().findViewById(R.id.gift_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.gift_name)).getText().toString());
        }
        return out;
    }
}
