package app.adapter.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.core.App;
import app.live.bag.BagItemFragment;
import app.live.bag.CouponTabFragment;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.bag.BagTabItem;
import com.normetra.app.live.repository.repo.coupon.CouponInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import okio.ByteString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pager.BagPagerAdapter;

/** The bag screen's recharge coupon tab is the coupon page; a usable coupon's use button hands the coupon on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CouponAdapterTest {

    @Test
    public void theCouponTabListsCouponsWhoseUseButtonHandsTheCouponOn() {
        App.instance = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BagPagerAdapter pager = new BagPagerAdapter(activity, Arrays.asList(
                new BagTabItem(0, 0, BagTabItem.BAG_TYPE_RECHARGE_COUPON), new BagTabItem(0, 0, BagTabItem.BAG_TYPE_CHAT_FRAME)));
        assertTrue(pager.createFragment(0) instanceof CouponTabFragment);
        assertTrue(pager.createFragment(1) instanceof BagItemFragment);

        CouponAdapter adapter = new CouponAdapter(true);
        List<CouponInfo> used = new ArrayList<>();
        adapter.onUseClick = coupon -> {
            used.add(coupon);
            return Unit.INSTANCE;
        };
        CouponInfo coupon = new CouponInfo("c1", "Ten off", "", 7200, "US", "10", "USD", "$", ByteString.EMPTY, 100L, 200L);
        adapter.submitList(Collections.singletonList(coupon));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        assertEquals("Ten off", ((TextView) holder.itemView.findViewById(R.id.kik)).getText().toString());
        holder.itemView.findViewById(R.id.jnx).performClick();
        assertEquals(Collections.singletonList(coupon), used);
    }
}
