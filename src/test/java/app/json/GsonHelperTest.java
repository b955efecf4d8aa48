package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsonHelperTest {

    static class Item {
        String name;
        int count;
    }

    @Test
    public void objectSurvivesJsonRoundTrip() {
        Item item = new Item();
        item.name = "a";
        item.count = 3;
        Item back = GsonHelper.INSTANCE.fromJsonString(Item.class, GsonHelper.INSTANCE.toJson2(item));
        assertEquals("a", back.name);
        assertEquals(3, back.count);
    }

    @Test
    public void malformedInputGivesNullOrEmptyList() {
        assertNull(GsonHelper.INSTANCE.fromJsonString(Item.class, "{\"count\":"));
        assertTrue(GsonHelper.INSTANCE.toStringList("not json").isEmpty());
        assertEquals(List.of("x", "1"), GsonHelper.INSTANCE.toStringList("[\"x\",1]"));
    }

    @Test
    public void mapDeserializerKeepsEveryEntry() {
        Map<?, ?> map = new GsonBuilder().registerTypeAdapter(Map.class, new MapDeserializer()).create()
                .fromJson("{\"a\":1,\"b\":{\"c\":true}}", Map.class);
        assertEquals(2, map.size());
        assertEquals(1, ((JsonElement) map.get("a")).getAsInt());
        assertTrue(((JsonElement) map.get("b")).getAsJsonObject().get("c").getAsBoolean());
    }
}
