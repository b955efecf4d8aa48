package app.pay7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.renvero.yapsdk.yap.model.NBModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListCacheTest {

    private static NBModel bank(String code, int enable) {
        NBModel model = new NBModel();
        model.name = "Bank " + code;
        model.code = code;
        model.icon = "https://example.invalid/" + code + ".png";
        model.enable = enable;
        return model;
    }

    @Test
    public void aKeyedListIsReplacedByCopiesAndAnEmptyKeyKeepsTheOldOne() {
        NBModel first = bank("HDFC", 1);
        ListCache.cachePopularList("upi", Collections.singletonList(first));
        List<NBModel> cached = ListCache.popularListsByKey.get("upi");
        assertEquals(1, cached.size());
        assertNotSame(first, cached.get(0));
        assertEquals("HDFC", cached.get(0).getCode());
        assertEquals("Bank HDFC", cached.get(0).getName());
        assertEquals(first.getIcon(), cached.get(0).getIcon());
        assertEquals(true, cached.get(0).isEnable());

        ListCache.cachePopularList("", Collections.singletonList(bank("SBI", 0)));
        assertSame(cached, ListCache.popularListsByKey.get("upi"));

        List<NBModel> next = new ArrayList<>();
        next.add(bank("SBI", 0));
        next.add(bank("ICICI", 1));
        ListCache.cacheAllList("upi", next);
        ListCache.cacheAllList("upi", Collections.singletonList(bank("AXIS", 1)));
        assertEquals(1, ListCache.allListsByKey.get("upi").size());
        assertEquals("AXIS", ListCache.allListsByKey.get("upi").get(0).getCode());
    }
}
