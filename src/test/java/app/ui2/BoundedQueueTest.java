package app.ui2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class BoundedQueueTest {

    @Test
    public void pushDropsTheOldestItemWhenFull() {
        BoundedQueue<String> queue = new BoundedQueue<>(2);
        queue.push("a");
        queue.push("b");
        queue.push("c");
        assertEquals(List.of("b", "c"), new ArrayList<>(queue.items));
    }
}
