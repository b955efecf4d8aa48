package app.adid;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdIdThreadTest {

    @Test
    public void aLookupOffTheMainThreadReportsItsResultAndNoError() throws Exception {
        List<String> heard = new ArrayList<>();
        AdIdThread thread = new AdIdThread();
        thread.listener = new AdIdThread.AdIdListener() {
            @Override
            public void onResult(String adId) {
                heard.add("result " + adId);
            }

            @Override
            public void onError() {
                heard.add("error");
            }
        };
        thread.start();
        thread.join(10_000);
        ShadowLooper.idleMainLooper();
        // No advertising id source is on this host, so the lookup ends with a null id.
        assertEquals(List.of("result null"), heard);
    }
}
