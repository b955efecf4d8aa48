package app.network3;

import static org.junit.Assert.assertThrows;

import android.app.Application;
import java.io.IOException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugLogInterceptorTest {

    @Test
    public void aCallThatCannotReachItsServerFailsInsteadOfAnsweringWithAMadeUp400() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        String url = server.url("/room/list").toString();
        server.shutdown();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new DebugLogInterceptor(false)).build();
        assertThrows(IOException.class, () -> client.newCall(new Request.Builder().url(url).build()).execute());
    }
}
