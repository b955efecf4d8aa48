package enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpayUnitAdapterTest {

    @Test
    public void encodedUnitDecodesBackThroughTheAdapter() throws IOException {
        byte[] bytes = SpayUnit.ADAPTER.encode(SpayUnit.SPAY_UNIT_INR);
        assertEquals(SpayUnit.SPAY_UNIT_INR, SpayUnit.ADAPTER.decode(bytes));
    }

    @Test
    public void eachCaseMapsItsOwnUnitAndGapsAreUnknown() {
        SpayUnitAdapter adapter = (SpayUnitAdapter) SpayUnit.ADAPTER;
        assertEquals(SpayUnit.SPAY_UNIT_NONE, adapter.fromValue(0));
        assertEquals(SpayUnit.SPAY_UNIT_USD, adapter.fromValue(10));
        assertEquals(SpayUnit.SPAY_UNIT_AED, adapter.fromValue(11));
        assertEquals(SpayUnit.SPAY_UNIT_NGN, adapter.fromValue(31));
        assertNull(adapter.fromValue(5));
        assertNull(adapter.fromValue(32));
        assertNull(adapter.fromValue(-1));
    }
}
