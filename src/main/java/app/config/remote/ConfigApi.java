package app.config.remote;

import app.call.Call2;
import app.http.Field2;
import app.http.Headers2;
import app.http.POST;
import app.http.Path;
import net.sydalor.ApiResponse;

public interface ConfigApi {

    /**
     * The endpoint path is supplied by each caller through the path parameter.
     */
    @POST @Headers2("{path}")
    Call2<ApiResponse<Object>> fetchSection(@Path("path") String path, @Field2("section_utimes") String section);
}
