package app.launch;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class InvokeItemTest {
    @Test
    public void runsTheActionOnceWithItsItemAndFinishes() {
        List<Object> seen = new ArrayList<>();
        InvokeItem body = new InvokeItem(item -> {
            seen.add(item);
            return Unit.INSTANCE;
        }, "gift", null);
        assertEquals(Unit.INSTANCE, body.invoke(null, null));
        assertEquals(List.of("gift"), seen);
    }
}
