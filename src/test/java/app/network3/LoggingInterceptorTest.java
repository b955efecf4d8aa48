package app.network3;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;

public class LoggingInterceptorTest {

    @Test
    public void aSuccessfulAnswerThatIsNotAJsonObjectReachesTheCaller() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("[1,2]"));
        server.start();
        LoggingInterceptor logging = new LoggingInterceptor();
        logging.redactedHeaders = Collections.emptySet();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        try (Response response = client.newCall(new Request.Builder().url(server.url("/list")).build()).execute()) {
            assertEquals("[1,2]", response.body().string());
        } finally {
            server.shutdown();
        }
    }
}
