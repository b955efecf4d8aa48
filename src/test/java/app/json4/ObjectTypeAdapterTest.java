package app.json4;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class ObjectTypeAdapterTest {
    @Test
    public void readsWholeNumbersAsLongAndKeepsTheRestAsGiven() throws Exception {
        Map<?, ?> map = (Map<?, ?>) new ObjectTypeAdapter()
                .fromJson("{\"count\":3,\"rate\":2.5,\"big\":1e19,\"items\":[true,null,\"x\"]}");
        assertEquals(Arrays.asList("count", "rate", "big", "items"), Arrays.asList(map.keySet().toArray()));
        assertEquals(3L, map.get("count"));
        assertEquals(2.5, map.get("rate"));
        assertEquals(1e19, map.get("big"));
        assertEquals(Arrays.asList(true, null, "x"), map.get("items"));
    }

    @Test
    public void keepsLongIdsExact() throws Exception {
        Map<?, ?> map = (Map<?, ?>) new ObjectTypeAdapter().fromJson("{\"uid\":1234567890123456789}");
        assertEquals(1234567890123456789L, map.get("uid"));
    }
}
