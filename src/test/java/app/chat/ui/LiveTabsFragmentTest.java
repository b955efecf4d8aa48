package app.chat.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.chatentry.P2PChatTest;
import app.home.HomeActivity;
import app.live.tabs.MainTabController;
import app.util3.TabType;
import com.google.android.material.tabs.TabLayout;
import com.netease.nimlib.ImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.normetra.app.live.AppDriver;
import com.normetra.app.live.R;
import com.normetra.app.live.ShadowMMKV;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home's message tab (the page that LiveTabsFragmentFactory makes for it) lists the user's IM sessions, its groups' among them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class LiveTabsFragmentTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    @Config(instrumentedPackages = "fresh.liveTabsFragmentTest.theMessageTabListsEachSessionWithItsLastMessageAndUnreadCount")
    public void theMessageTabListsEachSessionWithItsLastMessageAndUnreadCount() throws Exception {
        AppDriver d = new AppDriver();
        String me = P2PChatTest.login(d, "5550105");
        ImServer.send("10003", MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "Good evening"));
        ImServer.send("10003", MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "Are you free tonight?"));
        // a group of the user's, and what a member writes there
        ImServer.createTeam("30003", "Weekend plans", "10001", Arrays.asList(me, "10002"));
        ImServer.send("10002", MessageBuilder.createTextMessage("30003", SessionTypeEnum.Team, "Who is in for Saturday?"));

        // Home's Message tab, tapped as a user taps it
        HomeActivity home = (HomeActivity) d.top();
        TabLayout tabs = home.findViewById(R.id.home_tabs);
        tabs.getTabAt(MainTabController.indexOfTab(TabType.Message)).view.performClick();
        Map<String, String> rows = new HashMap<>();
        LiveTabsFragment[] page = new LiveTabsFragment[1];
        d.await(() -> {
            rows.clear();
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof LiveTabsFragment && f.isResumed()) page[0] = (LiveTabsFragment) f;
            }
            if (page[0] == null) return false;
            for (Fragment f : page[0].getChildFragmentManager().getFragments()) {
                if (!(f instanceof ContactRequest) || f.getView() == null) continue;
                RecyclerView list = (RecyclerView) f.getView();
                for (int i = 0; i < list.getChildCount(); i++) {
                    rows.put(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString(),
                            ((TextView) list.getChildAt(i).findViewById(android.R.id.text2)).getText().toString());
                }
            }
            return rows.containsKey("Leo (2)") && rows.containsKey("Weekend plans (1)");
        });
        // the peer by the name that the server gives, the group by its name, each with its last message
        assertEquals("Are you free tonight?", rows.get("Leo (2)"));
        assertEquals("Who is in for Saturday?", rows.get("Weekend plans (1)"));
        // the page's own tab
        TextView title = page[0].getTabLayout().getTabAt(0).getCustomView().findViewById(R.id.jgy);
        assertEquals("Messages", title.getText().toString());
    }
}
