package app.debug;

import com.google.gson.JsonObject;
import com.normetra.app.live.internal.debug.FileInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;

/**
 * Both calls take a Continuation as their last parameter, so they must be called from a coroutine.
 */
public interface UploadApi {
    @s08.kg_2
    @s08.nu_2("upload")
    Object uploadFile(@s08.nz MultipartBody.Part part, @s08.nz("pkgname") RequestBody pkgName, @s08.nz("version") RequestBody version, @s08.nz("did") RequestBody did, @s08.nz("remark") RequestBody remark, Continuation<? super sUb.sh_2<FileInfo>> continuation);

    @s08.fy
    @s08.nu_2("sgw/api/ofchk")
    Object checkVersion(@s08.fg("project") String project, Continuation<? super sUb.sh_2<JsonObject>> continuation);
}
