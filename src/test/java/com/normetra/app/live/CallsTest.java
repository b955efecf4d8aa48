package com.normetra.app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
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

/**
 * One-to-one calls (issue #37), as a user places them from a profile: the call request, the calling screen, the other
 * side's answer through the RTC network's channel, the hang-up and what the backend charges, and the call that the
 * user's coins don't buy.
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
        d.tap(R.id.r29_h37_profile_call);
        CallActivity call = d.waitFor(CallActivity.class, 30);
        d.waitUntil(a -> channelTo("10003") != null && channelTo("10003").getValue().size() == 1, 20);
        String screen = AppDriver.texts(call);
        assertTrue(screen, screen.contains(d.app.getString(R.string.call_hint_waiting_video)));
        assertTrue(screen, screen.contains("Leo"));
        d.tap(R.id.i9i);
        d.waitUntil(a -> !(a instanceof CallActivity), 20);
        assertEquals(600, AppDriver.backend.store.user(AppDriver.backend.store.currentUid()).get("coins").getAsInt());

        // 2. Mila (10001) is online at 60 coins a minute: she answers, joining the call's channel; this side hangs up,
        // its engine leaves, she leaves too and the started minute is charged
        profileOf(d, 600, "10001");
        d.tap(R.id.r29_h37_profile_call);
        d.waitFor(CallActivity.class, 30);
        d.waitUntil(a -> channelTo("10001") != null && channelTo("10001").getValue().contains(10001), 20);
        String channel = channelTo("10001").getKey();
        d.tap(R.id.i9i);
        d.waitUntil(a -> AppDriver.backend.store.channels.get(channel).isEmpty(), 20);
        assertEquals(540, AppDriver.backend.store.user(AppDriver.backend.store.currentUid()).get("coins").getAsInt());

        // 2. Sofia (10002) costs 80 coins a minute; 50 coins buy no minute: the recharge opens for the profile's scene
        d.waitUntil(a -> !(a instanceof CallActivity), 20);
        profileOf(d, 50, "10002");
        d.tap(R.id.r29_h37_profile_call);
        Intent next = null;
        long end = System.currentTimeMillis() + 20_000;
        while (next == null && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            next = Shadows.shadowOf(d.app).peekNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(next);
        assertEquals(PaySceneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(EventScene.InfoVideo, next.getSerializableExtra(app.util3.AppUtils.unscramble("pcyenase_")));
        assertNull(channelTo("10002"));
    }
}
