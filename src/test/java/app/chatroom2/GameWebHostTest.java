package app.chatroom2;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import app.bridge2.JsBridgeHandler;
import app.game.callback.EventListener2;
import app.game.callback.SoundListener;
import app.game.loader.GameTag;
import app.game.loader.GameView;
import app.live.proto.NotifyMessage;
import app.offline.ResourceManager;
import app.reward.GameNotification;
import app.tagged.TaggedRecord;
import app.util3.AppUtils;
import com.normetra.app.live.AppDriver;
import com.normetra.app.live.ShadowMMKV;
import com.normetra.app.live.game.SocialGameViewGroup;
import com.normetra.lib.game.model.bridge.CallBackEntity;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.kg_2;
import notify.NotifyDispatcher;
import okio.ByteString;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A game notification that the gateway pushes reaches the game of a game host, encoded as the game gets it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class GameWebHostTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void aPushedGameNotificationGoesToTheGame() throws Exception {
        AppDriver d = new AppDriver();
        // the offline resources that the host's attach asks for: the application's start sets them up after the downloader
        d.await(() -> ResourceManager.INSTANCE.isInitialized());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameWebHost host = new GameWebHost("3001", "20001", new FrameLayout(activity), activity, 0);
        host.attach();
        Map<String, HashMap<String, Object>> events = new HashMap<>();
        host.getPresenter().setDelegate(new GameView() {
            public GameTag getConfig() { return null; }
            public View getView() { return null; }
            public void sendEvent(String event, HashMap<String, Object> params) { events.put(event, params); }
            public void setCallback(Function1<? super CallBackEntity, Unit> callback) {}
            public void setErrorListener(JsBridgeHandler jsBridge) {}
            public void setLifecycleListener(SoundListener listener) {}
            public void setProgressListener(NativeCallHandler handler) {}
            public void setStateListener(EventListener2 listener) {}
        });

        GameNotification notification = new GameNotification(null, null, null, null, null,
                new TaggedRecord(7, 10001L, "demo", ByteString.EMPTY), null, ByteString.EMPTY);
        NotifyDispatcher.INSTANCE.dispatch(new NotifyMessage(null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, notification, null, null, ByteString.EMPTY), 1L, null, null, NotifyDispatcher.INSTANCE.getListeners());
        String event = AppUtils.unscramble("nyitcoefdeievR");
        d.await(() -> events.containsKey(event));
        assertEquals(kg_2.hW(GameNotification.ADAPTER.encode(notification)), events.get(event).get(AppUtils.unscramble("mgs")));
    }

    @Test
    public void theLoadingOverlayShownAgainAfterAQuickHideStays() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SocialGameViewGroup group = new SocialGameViewGroup(activity, null);
        activity.setContentView(group);
        ShadowLooper.idleMainLooper();
        // a hide in the overlay's first second waits a second; a show before then keeps it up
        group.setOverlayVisible("20001", true);
        group.setOverlayVisible("20001", false);
        group.setOverlayVisible("20001", true);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, group.overlayLayout.getVisibility());
    }
}
