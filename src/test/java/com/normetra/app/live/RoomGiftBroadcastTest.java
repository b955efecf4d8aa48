package com.normetra.app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.ViewModelProvider;
import app.events5.EventBus;
import app.gift.send.LiveRoomViewModel;
import app.live.call.voice.LiveRoomActivity;
import app.live.features.ErrorWrapper;
import app.live.model4.GiftBroadcast;
import app.live.model4.LiveRoomBrief;
import app.live.model4.UserInfo2;
import app.util3.AppUtils;
import com.google.gson.JsonObject;
import com.normetra.app.live.live.view.GiftFloatAnimView;
import com.normetra.lib.cloudconfig.core.ConfigManager;
import java.util.Collections;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A room's gift broadcast (event 4188), as the room's floating gift overlay shows it (GiftRoomFragment's MessageUser):
 * the gift floats over the room, and a tap on it takes the viewer towards the room it was sent in.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftBroadcastTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    @Config(instrumentedPackages = "fresh.roomGiftBroadcastTest.aGiftBroadcastFloatsOverTheRoomAndATapOnItPicksItsRoom")
    public void aGiftBroadcastFloatsOverTheRoomAndATapOnItPicksItsRoom() throws Exception {
        AppDriver d = LiveRoomsTest.atHome("5550357");
        // the cloud config turns the rooms' float controller off (base section, GiftRoomFragment.featureEnabled), so
        // the room's gift floats go through its overlay
        JsonObject flags = new JsonObject();
        flags.addProperty(AppUtils.unscramble("ueonnewt_v_alnisai___ielmf"), false);
        JsonObject base = new JsonObject();
        base.add(AppUtils.unscramble("fiouniogctc_fnn"), flags);
        JsonObject sections = new JsonObject();
        sections.add("base", base);
        ConfigManager.applyConfig(sections.toString());
        LiveRoomActivity room = LiveRoomsTest.openRoom(d, "10001");

        // a gift sent in the other room (anchor 10002's, 20002), to one user
        GiftBroadcast broadcast = new GiftBroadcast(null, Collections.singletonList(new UserInfo2()), null, null,
                new LiveRoomBrief("10002", "20002", -1, ""), null, 1);
        EventBus.post(new ErrorWrapper(4188, broadcast));
        d.run(1500);
        GiftFloatAnimView floatView = find(room.getWindow().getDecorView());
        assertNotNull(floatView);
        assertEquals(View.VISIBLE, floatView.getVisibility());

        // a tap on the float points the room at the gift's anchor
        Thread.sleep(1100);
        floatView.performClick();
        d.run(500);
        assertEquals("10002", new ViewModelProvider(room).get(LiveRoomViewModel.class).getCurrentUserId().getValue());
    }

    private static GiftFloatAnimView find(View v) {
        if (v instanceof GiftFloatAnimView) return (GiftFloatAnimView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GiftFloatAnimView f = find(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }
}
