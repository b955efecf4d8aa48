package app.live.list;

import app.api.ServiceAnnotation;
import app.api.ServiceType;

import http.Field2;
import http.FormEncoded;
import http.Headers2;

import kotlinx.coroutines.flow.Flow;

@ServiceAnnotation(service = ServiceType.Dev)
public interface CnDidListApi {
    /**
     * Sends the did as a form field to a service tagged Dev.
     */
    @FormEncoded
    @Headers2("test/add_cn_did_while_list")
    Flow<Object> addCnDidWhileList(@Field2(value = "did") String did);
}
