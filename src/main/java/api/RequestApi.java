package api;

import com.google.gson.JsonElement;

import java.util.Map;

import net.sydalor.ApiResponse;

import s08.aZ_2;
import s08.fy;
import s08.nu_2;
import s08.yi;

import sUb.de;

/**
 * Instances are built and cached by ServiceRegistry.getService, keyed by this interface class.
 */
public interface RequestApi {
    /**
     * 请求url,参数,拿到json
     */
    @fy
    @nu_2
    de<ApiResponse<JsonElement>> requestJson(@yi String relativeUrl,
                                               @aZ_2 Map<String,Object> params);
}
