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
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home's message tab (the page that LiveTabsFragmentFactory makes for it) lists the user's IM sessions. */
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

        // Home's Message tab, tapped as a user taps it
        HomeActivity home = (HomeActivity) d.top();
        TabLayout tabs = home.findViewById(R.id.home_tabs);
        tabs.getTabAt(MainTabController.indexOfTab(TabType.Message)).view.performClick();
        TextView[] row = new TextView[2];
        d.await(() -> {
            LiveTabsFragment tab = null;
            for (Fragment page : home.getSupportFragmentManager().getFragments()) {
                if (page instanceof LiveTabsFragment && page.isResumed()) tab = (LiveTabsFragment) page;
            }
            if (tab == null) return false;
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (!(page instanceof ContactRequest) || page.getView() == null) continue;
                RecyclerView rows = (RecyclerView) page.getView();
                for (int i = 0; i < rows.getChildCount(); i++) {
                    TextView title = rows.getChildAt(i).findViewById(android.R.id.text1);
                    if (title.getText().toString().startsWith("10003")) {
                        row[0] = title;
                        row[1] = rows.getChildAt(i).findViewById(android.R.id.text2);
                    }
                }
            }
            return row[0] != null && row[0].getText().toString().equals("10003 (2)");
        });
        assertEquals("Are you free tonight?", row[1].getText().toString());
    }
}
