package app.http;

import app.net.call.Call2;

import java.util.Map;

import net.sydalor.ApiResponse;
import s08.fy;
import s08.nu_2;
import s08.yi;

/**
 * Single generic endpoint: callers pass the URL and parameters on each request.
 */
public interface ApiService {

    @fy
    @nu_2
    Call2<ApiResponse<Map<String, Object>>> request(@yi String url, @s08.aZ_2 Map<String, String> params);
}
