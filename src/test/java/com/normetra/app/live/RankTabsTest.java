package com.normetra.app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.session2.GiftPanelFragment;
import app.data.UserSession;
import app.live.adapters.CardListAdapter;
import app.live.call.voice.LiveRoomActivity;
import app.live.gift2.LiveGiftPanel;
import app.live.list2.CardListFragment;
import app.live.list2.RankListFragment;
import app.live.list2.RankTabsFragment;
import app.live.model4.RankedUserInfo;
import app.prefs2.JsonUtil;
import com.google.android.material.tabs.TabLayout;
import com.normetra.app.live.lib_commons.model.GiftInfo;
import com.normetra.app.live.lib_commons.model.SendGiftFromType;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rank tabs, as a viewer opens them from a room's gift panel: the anchors by the coins that they
 * received, and the givers by the coins that they gave, as the backend serves them.
 */
@RunWith(RobolectricTestRunner.class)
public class RankTabsTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    @Config(instrumentedPackages = "fresh.rankTabsTest.theGiftPanelsRankButtonOpensTheRankTabsWithTheServedRanks")
    public void theGiftPanelsRankButtonOpensTheRankTabsWithTheServedRanks() throws Exception {
        AppDriver d = LiveRoomsTest.atHome("5550359");
        LiveRoomActivity room = LiveRoomsTest.openRoom(d, "10001");
        String me = UserSession.getSavedUid();
        AppDriver.backend.store.user(me).addProperty("coins", 1000);

        // the gift panel, and a rose sent from it to the anchor
        Thread.sleep(1100);
        d.tap(R.id.k1s);
        d.run(3000);
        GiftPanelFragment panel = find(room.getSupportFragmentManager().getFragments(), GiftPanelFragment.class);
        assertNotNull(panel);
        GiftInfo rose = JsonUtil.gson.fromJson(AppDriver.backend.store.gifts.get(0), GiftInfo.class);
        LiveGiftPanel.sendGift(panel.giftPanel, rose, SendGiftFromType.GiftPanel.getType(), SendGiftFromType.GiftPanel.getType(), 1, 1, null, null, null, null, 1, null, null, -1);
        d.run(2000);

        // the panel's rank button opens the rank tabs: a viewer sees both, the anchors' first
        panel.requireView().findViewById(R.id.gift_rank).performClick();
        d.run(3000);
        RankTabsFragment tabs = find(room.getSupportFragmentManager().getFragments(), RankTabsFragment.class);
        assertNotNull(tabs);
        TabLayout tabLayout = tabs.requireView().findViewById(R.id.iq_);
        assertEquals(2, tabLayout.getTabCount());
        assertEquals("Anchors", String.valueOf(tabLayout.getTabAt(0).getText()));
        RankedUserInfo anchor = first(find(tabs.getChildFragmentManager().getFragments(), RankListFragment.class));
        assertEquals("10001", anchor.getUserInfo().getUid());
        assertEquals(1, anchor.getRank());
        assertEquals(rose.getDisplayCoins(), anchor.getDisplayCoins());
        RecyclerView anchors = find(tabs.getChildFragmentManager().getFragments(), RankListFragment.class).requireView().findViewById(R.id.ihh);
        assertEquals(anchor.getUserInfo().getNickName(), ((TextView) anchors.getChildAt(0).findViewById(R.id.pk_gift_rank_name)).getText().toString());

        // the givers' tab: this user, for the rose's coins
        tabLayout.getTabAt(1).select();
        d.run(3000);
        RankedUserInfo giver = first(find(tabs.getChildFragmentManager().getFragments(), CardListFragment.class));
        assertEquals(me, giver.getUserInfo().getUid());
        assertEquals(rose.getDisplayCoins(), giver.getDisplayCoins());
    }

    private static <T> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The first row of a rank page's list. */
    private static RankedUserInfo first(Fragment page) {
        assertNotNull(page);
        RecyclerView list = page.requireView().findViewById(R.id.ihh);
        CardListAdapter adapter = (CardListAdapter) list.getAdapter();
        assertNotNull(adapter);
        return (RankedUserInfo) adapter.getData().get(0);
    }
}
