package app.network2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkMonitorTest {

    private static final class Recorder implements NetworkListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onNetworkAvailable() {
            events.add("available");
        }

        @Override
        public void onNetworkLost() {
            events.add("lost");
        }

        @Override
        public void onNetworkUpdated() {
            events.add("updated");
        }
    }

    @Test
    public void monitorDropsTheFirstEventAndPassesTheRestToEveryListener() {
        NetworkMonitor monitor = new NetworkMonitor();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        monitor.listeners.add(first);
        monitor.listeners.add(second);

        monitor.onLost(null);
        monitor.onAvailable(null);
        monitor.onLost(null);
        monitor.onCapabilitiesChanged(null, null);

        assertEquals(List.of("available", "lost"), first.events);
        assertEquals(first.events, second.events);
    }

    @Test
    public void screenOnReceiverUpdatesListenersOnlyWhenTheScreenTurnsOn() {
        ScreenOnReceiver receiver = new ScreenOnReceiver();
        Recorder recorder = new Recorder();
        receiver.getListeners().add(recorder);

        receiver.onReceive(null, null);
        receiver.onReceive(null, new Intent(Intent.ACTION_SCREEN_OFF));
        receiver.onReceive(null, new Intent(Intent.ACTION_SCREEN_ON));

        assertEquals(List.of("updated"), recorder.events);
    }
}
