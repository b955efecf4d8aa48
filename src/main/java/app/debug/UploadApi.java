/*
 * Retrofit interface with two suspend calls. The first is a multipart POST to upload that sends
 * one file part together with pkgname, version, did and remark parts and returns FileInfo. The
 * second is a form POST that sends a project field and returns raw JSON.
 */
package app.debug;

import com.google.gson.JsonObject;
import com.normetra.app.live.internal.debug.FileInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;

public interface UploadApi {
    @retrofit2.http.Multipart
    @retrofit2.http.POST("upload")
    Object uploadFile(@retrofit2.http.Part MultipartBody.Part part, @retrofit2.http.Part("pkgname") RequestBody pkgName, @retrofit2.http.Part("version") RequestBody version, @retrofit2.http.Part("did") RequestBody did, @retrofit2.http.Part("remark") RequestBody remark, Continuation<? super retrofit2.Response<FileInfo>> continuation);

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("sgw/api/ofchk")
    Object checkVersion(@retrofit2.http.Field("project") String project, Continuation<? super retrofit2.Response<JsonObject>> continuation);
}
