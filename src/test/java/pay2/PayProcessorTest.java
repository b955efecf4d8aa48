package pay2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import androidx.appcompat.app.AppCompatActivity;
import app.util3.AppUtils;
import com.base.paysdk.pay.model.PayOrder;
import com.normetra.lib.ralratia.RalraTia;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import payapi.PayProvider;

/** The pay SDK's entry that PayManager asks the registry for refuses an order while no pay plug-in is registered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayProcessorTest {

    @Test
    public void anOrderWithNoPayPluginIsRefusedAndNothingOpens() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AppCompatActivity activity = controller.setup().get();
        PayOrder order = new PayOrder();
        order.setMid("m1");
        order.setOrderId("o1");
        order.setUid("u1");
        order.setPayAmount("10");

        PayProvider provider = RalraTia.ServiceLocator.getService(PayProvider.class);
        provider.pay(activity, order);

        assertEquals(AppUtils.unscramble("Td iadsniz oihslkneti.e  it"), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
