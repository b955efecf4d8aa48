package app.chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.chatentry.P2PChatTest;
import app.storage.KvStore;
import app.util3.AppUtils;
import com.netease.nimlib.ImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.normetra.app.live.AppDriver;
import com.normetra.app.live.ShadowMMKV;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The recent sessions' first load asks the IM server's session list while its flag is set, then the local ones. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class QueryRecentSessionsJobTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    @Config(instrumentedPackages = "fresh.queryRecentSessionsJobTest.sessionsWaitingOnTheServerAtLoginAreListedAndTheServerListIsAskedNoMore")
    public void sessionsWaitingOnTheServerAtLoginAreListedAndTheServerListIsAskedNoMore() throws Exception {
        String flag = AppUtils.unscramble("irlnsiom_c_s_fi_sgtdmu");
        String me = AppDriver.backend().store.userFor("5550131", null).get("uid").getAsString();
        ImServer.send("10003", MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "Still there?"));
        assertTrue(KvStore.getBooleanOrDefault(flag, true));

        AppDriver d = new AppDriver();
        P2PChatTest.login(d, "5550131");
        d.await(() -> !KvStore.getBooleanOrDefault(flag, true));
        d.await(() -> !RecentSessionSync.INSTANCE.getSessionsFlow().getValue().isEmpty());
        RecentContact session = RecentSessionSync.INSTANCE.getSessionsFlow().getValue().get(0);
        assertEquals("10003", session.getContactId());
        assertEquals("Still there?", session.getContent());
    }
}
