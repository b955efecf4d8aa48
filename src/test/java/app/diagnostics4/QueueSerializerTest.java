package app.diagnostics4;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.marker.Marker;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QueueSerializerTest {

    static final class Node implements Marker {
        final Queue<Object> queue = new LinkedBlockingQueue<>();
    }

    @Test
    public void aQueueHoldingItsOwnOwnerIsWrittenOnceAndThenAsAReference() throws Exception {
        Node node = new Node();
        node.queue.add(node);
        JSONObject json = new ReflectJsonSerializer(new DiagnosticsDumper.BaseFilter() {
            @Override
            public boolean matches(Object object) {
                return false;
            }
        }).serialize(node);

        JSONObject queue = json.getJSONObject(Node.class.getName()).getJSONObject("queue");
        JSONObject inner = queue.getJSONArray(arrayKey(queue)).getJSONObject(0)
                .getJSONObject(Node.class.getName()).getJSONObject("queue");
        // the queue met again inside itself holds only its hash reference, no size and items
        assertEquals(1, inner.length());
    }

    /** The key of the queue's items, the one array among its values. */
    private static String arrayKey(JSONObject queue) throws Exception {
        for (int i = 0; i < queue.names().length(); i++) {
            if (queue.get(queue.names().getString(i)) instanceof JSONArray) return queue.names().getString(i);
        }
        return null;
    }
}
