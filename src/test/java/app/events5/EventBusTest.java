package app.events5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.live.features.ErrorWrapper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventBusTest {

    @Subscribe
    public static class Receiver {
        final List<Integer> codes = new ArrayList<>();

        @org.greenrobot.eventbus.Subscribe(sticky = true)
        public void onEvent(ErrorWrapper event) {
            codes.add(event.code);
        }
    }

    public static class Unmarked {
        @org.greenrobot.eventbus.Subscribe
        public void onEvent(ErrorWrapper event) {
        }
    }

    @Test
    public void postedEventReachesMarkedReceiverOnly() {
        Receiver receiver = new Receiver();
        Unmarked unmarked = new Unmarked();
        EventBus.INSTANCE.registerIfAnnotated(receiver);
        EventBus.INSTANCE.registerIfAnnotated(unmarked);
        try {
            EventBus.post(new ErrorWrapper(4191, null));
            assertEquals(List.of(4191), receiver.codes);
            assertFalse(EventBus.bus.isRegistered(unmarked));
        } finally {
            EventBus.INSTANCE.unregister(receiver);
        }
        EventBus.INSTANCE.unregister(receiver);
        assertFalse(EventBus.bus.isRegistered(receiver));
    }

    @Test
    public void stickyEventReachesLaterReceiver() {
        EventBus.postSticky(new ErrorWrapper(4124, null));
        Receiver receiver = new Receiver();
        EventBus.INSTANCE.registerIfAnnotated(receiver);
        try {
            assertTrue(receiver.codes.contains(4124));
        } finally {
            EventBus.INSTANCE.unregister(receiver);
            EventBus.bus.removeAllStickyEvents();
        }
    }
}
