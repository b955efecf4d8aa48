package app.config.remote;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import api.RequestApi;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Converter;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigApiTest {

    // The requests are only built, never sent, so no body is ever converted.
    private static final Retrofit RETROFIT = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(new OkHttpClient())
            .addConverterFactory(new Converter.Factory() {
                @Override
                public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                    return ResponseBody::string;
                }
            })
            .build();

    @Test
    public void sectionFetchPostsTheSectionFormToTheCallersPath() {
        Request request = RETROFIT.create(ConfigApi.class).fetchSection("app_config", "1700").request();
        assertEquals("POST", request.method());
        assertEquals("http://localhost/app_config", request.url().toString());
        FormBody form = (FormBody) request.body();
        assertEquals("section_utimes", form.name(0));
        assertEquals("1700", form.value(0));
    }

    @Test
    public void jsonRequestPostsItsParamsAsAFormToTheGivenUrl() {
        Request request = RETROFIT.create(RequestApi.class)
                .requestJson("api/user/info", Collections.singletonMap("uid", 42)).request();
        assertEquals("POST", request.method());
        assertEquals("http://localhost/api/user/info", request.url().toString());
        FormBody form = (FormBody) request.body();
        assertEquals("uid", form.name(0));
        assertEquals("42", form.value(0));
    }
}
