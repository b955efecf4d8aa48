/*
 * Retrofit interface for three form-encoded POST calls whose full URL is passed with each call,
 * with the parameter map sent as form fields. Shaped as Kotlin suspend functions, each takes a
 * Continuation and returns Object. Two of the calls decode an ApiResponse of DeviceInfo and one
 * decodes an ApiResponse of ReinstallInfo.
 */
package app.deviceid.api;

import app.deviceinfo.DeviceInfo;
import app.deviceinfo.ReinstallInfo;
import net.sydalor.ApiResponse;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

public interface DeviceIdApi {
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST
    Object fetchDeviceInfo(@retrofit2.http.Url String url, @retrofit2.http.FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<DeviceInfo>> continuation);

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST
    Object reportDeviceInfo(@retrofit2.http.Url String url, @retrofit2.http.FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<DeviceInfo>> continuation);

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST
    Object fetchReinstallInfo(@retrofit2.http.Url String url, @retrofit2.http.FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<ReinstallInfo>> continuation);
}
