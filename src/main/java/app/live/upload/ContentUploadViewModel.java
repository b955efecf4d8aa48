/*
 * Uploads files for a content item and tracks queue state through observable values. uploadFile
 * first asks UploadCheckService.checkUpload for an upload target. uploadToUrl then PUTs the file
 * to the returned URL with up to three attempts. Most outcomes come back as an UploadStatus rather
 * than as an exception. refreshUploadState sets uploadDone from the statuses in uploadItems.
 * getTaskType, driven by variantType, supplies the type string used by the check call and by
 * SubmitBlocksCoroutine when the tasks are submitted.
 */
package app.live.upload;

import com.normetra.app.live.lib_commons.model.CheckUpload;
import com.normetra.app.live.lib_commons.model.ContentAttach;
import com.normetra.app.live.lib_commons.model.ContentData;
import com.normetra.app.live.lib_commons.model.web.UploadStatus;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import app.api.ApiResult;
import app.livedata.BooleanValue;
import app.livedata.ObservableValue;
import logging.LogHelper;
import app.upload2.MediaUploader;
import app.network3.RemoteServiceFactory;
import app.live.api.UploadCheckService;
import source.MediaFile;
import app.storage.UiUtils;
import adv.ListAppender;
import app.upload.AudioFormat2;
import app.upload.UploadTask;
import util.FileSource;
import app.util3.Logger2;
import util.ProgressRequestBody;
import util.StringCipher;

/**
 * 上传队列管理 ViewModel.
 */
public final class ContentUploadViewModel extends androidx.lifecycle.ViewModel {

    /**
     * 上传任务列表.
     */
    public final ObservableValue<List<UploadTask>> uploadItems = new ObservableValue<>(null);

    /**
     * 所有上传完成标志.
     */
    public final BooleanValue uploadDone = new BooleanValue(null);

    /**
     * 上传失败标志.
     */
    public final BooleanValue uploadFailed = new BooleanValue(null);

    /**
     * 提交步骤结果（true=成功，false=失败）.
     */
    public final BooleanValue submitResult = new BooleanValue(null);

    public boolean isUploading;

    /**
     * 决定 {@link #getTaskType()} 返回哪种类型.
     */
    public boolean variantType;

    /**
     * 刷新上传完成标志.
     */
    public final void refreshUploadState() {
        // Counts tasks whose status is UPLOAD_SUCCESS, and the overflow check guards the int
        // counter. With three tasks and two successes, uploadDone becomes false. An empty list
        // gives 0 == 0 and so true, while a null list gives false.
        List<UploadTask> list = uploadItems.getValue();
        int successCount = 0;
        if (list != null) {
            for (UploadTask o : list) {
                if (o.status == AudioFormat2.UPLOAD_SUCCESS && ++successCount < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        Logger2.INSTANCE.d(StringCipher.decrypt("ArrccnooMVhedR"),
                StringCipher.decrypt("cUdek ho=aczielsp") + (list != null ? list.size() : null)
                        + StringCipher.decrypt(" euuCsoc=tcsns") + successCount);
        uploadDone.setValue(list != null && successCount == list.size());
    }

    /**
     * 检查上传接口后将文件 PUT 到返回的地址，结果写入 UploadStatus.
     * 以协程状态机实现：label 0 为首次进入，1 为检查接口返回后恢复.
     */
    public static final Object uploadFile(ContentUploadViewModel viewModel, File file, Function2 progressCallback,
                                          Continuation continuation) {
        File currentFile = file;
        CoverUploadContinuation cont;
        l1: {
            // A continuation of this exact class with the sign bit set in label marks a resume of
            // this call, so the bit is cleared and the saved state is reused. Any other
            // continuation belongs to the caller, so a new state object wraps it.
            if (continuation instanceof CoverUploadContinuation) {
                cont = (CoverUploadContinuation) continuation;
                int label = cont.label;
                if ((label & 0x80000000) != 0) {
                    cont.label = label - Integer.MIN_VALUE;
                    break l1;
                }
            }
            cont = new CoverUploadContinuation(viewModel, continuation);
        }
        Object result = cont.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = cont.label;
        UploadStatus status;
        Exception error;
        l2: {
            Function2 callback;
            MediaFile source;
            if (label != 0) {
                // Label 1 means checkUpload suspended and has now resumed. The locals saved before
                // the call are restored from the continuation, and a failed result takes the error
                // path.
                if (label != 1) {
                    throw new IllegalStateException(StringCipher.decrypt("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                source = cont.task;
                status = cont.status;
                callback = cont.callback;
                currentFile = cont.file;
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    error = e;
                    break l2;
                }
            } else {
                ResultKt.throwOnFailure(result);
                status = new UploadStatus();
                // A null file fails at once, without any network call.
                if (file == null) {
                    String message = StringCipher.decrypt("lFillsoel auncl i");
                    status.setSuccess(false);
                    status.setMsg(message);
                    LogHelper.logLabeled("ud soegFraMllpir=e", new StringBuilder(), message, StringCipher.decrypt("ArrccnooMVhedR"));
                    return status;
                }
                // The MD5 is recorded before the existence check, and a null digest is replaced by
                // a decrypted fallback string.
                String md5 = app.util.AppUtils.md5OfFile(file);
                status.setFileMd5(md5 == null ? StringCipher.decrypt("") : md5);
                source = new MediaFile(null, file);
                // The message carries the existence flag and the length, so the log shows why the
                // file was refused.
                if (!file.exists() || source.file.length() < 0L) {
                    String message = StringCipher.decrypt("fe=xltsi ie") + source.file.exists()
                            + StringCipher.decrypt(",=szei") + source.file.length();
                    String tag = StringCipher.decrypt("ArrccnooMVhedR");
                    LogHelper.logLabeled("ud soegFraMllpir=e", new StringBuilder(), message, tag);
                    status.setSuccess(false);
                    status.setMsg(message);
                    return status;
                }
                long length = source.file.length();
                try {
                    // The path built from the file is what checkUpload receives, together with the
                    // task type.
                    String path = MediaUploader.buildFilePath(source.file);
                    Logger2.log(StringCipher.decrypt("ArrccnooMVhedR"),
                            StringCipher.decrypt("ud allPot=eppiFmhat") + path + StringCipher.decrypt(" Sfzeli=ie") + length
                                    + StringCipher.decrypt(" =flei") + source);
                    UploadCheckService service = RemoteServiceFactory.create(UploadCheckService.class, true, true);
                    String taskType = viewModel.getTaskType();
                    // Every local needed after the call is stored in the continuation, and label
                    // is set to 1 before calling. A resume therefore lands in the restore branch
                    // above.
                    cont.presenter2 = viewModel;
                    cont.file = file;
                    callback = progressCallback;
                    cont.callback = progressCallback;
                    cont.status = status;
                    cont.task = source;
                    cont.label = 1;
                    result = service.checkUpload(path, taskType, cont);
                    // When checkUpload suspends, the marker is returned. The method is entered
                    // again later with the response in cont.result.
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break l2;
                }
            }
            try {
                // Both the direct return and the resumed path reach this point holding the check
                // response.
                ApiResult response = (ApiResult) result;
                if (response.isSuccess()) {
                    Logger2.INSTANCE.d(StringCipher.decrypt("ArrccnooMVhedR"),
                            StringCipher.decrypt("icrtcess= uluSsse") + response.getData());
                    CheckUpload data = (CheckUpload) response.getData();
                    String absolutePath = currentFile.getAbsolutePath();
                    String contentType = StringCipher.decrypt("a/dcauoai");
                    // uploadToUrl makes blocking OkHttp execute calls, so this suspend function
                    // holds its thread for the whole PUT and its retries.
                    UploadStatus uploadStatus = uploadToUrl(data, absolutePath, contentType, callback);
                    if (uploadStatus.isSuccess()) {
                        Logger2.log(StringCipher.decrypt("ArrccnooMVhedR"),
                                StringCipher.decrypt("ud eimoeseplsaFcesliNcaluf= ") + source.getImageUrl()
                                        + StringCipher.decrypt(" lseu=rt") + response.getData());
                        // On success, the attachment takes the source's image URL (or a fallback
                        // when that is null) and uses the filename from the check response as its
                        // url. The status carries the attachment back to the caller.
                        ContentAttach attach = new ContentAttach();
                        String imageUrl = source.getImageUrl();
                        if (imageUrl == null) {
                            imageUrl = StringCipher.decrypt("");
                        }
                        attach.setImgUrl(imageUrl);
                        attach.setUrl(((CheckUpload) response.getData()).getFilename());
                        ContentData contentData = new ContentData();
                        ArrayList<ContentAttach> attachments = new ArrayList<>();
                        attachments.add(attach);
                        contentData.setAttachment(attachments);
                        status.setSuccess(true);
                        status.setAttach(attach);
                        return status;
                    }
                    // A failed PUT passes its own message through, with a fallback when none was
                    // set.
                    String msg = uploadStatus.getMsg();
                    if (msg == null) {
                        msg = StringCipher.decrypt("");
                    }
                    Logger2.log(StringCipher.decrypt("ArrccnooMVhedR"), msg);
                    status.setSuccess(false);
                    status.setMsg(msg);
                    return status;
                }
                // The check call itself reported failure, so the server's message is kept in the
                // status.
                String message = StringCipher.decrypt("ud rlaeflta oo ep:nrir") + response.getMsg();
                Logger2.log(StringCipher.decrypt("ArrccnooMVhedR"), StringCipher.decrypt("ud soegFraMllpir=e") + message);
                status.setSuccess(false);
                status.setMsg(message);
                return status;
            } catch (Exception e) {
                error = e;
            }
        }
        // Exceptions thrown inside the guarded blocks, either during the check or while handling
        // its response, end here as a failure status holding the exception text.
        String message = StringCipher.decrypt("udlooir raralpfe: ") + error;
        status.setSuccess(false);
        status.setMsg(message);
        return status;
    }

    /** uploadFile as its Kotlin callers call it (FileUploadJob): a suspend call on this view model. */
    public final Object uploadFile(File file, Function2 progressCallback, Continuation<? super UploadStatus> continuation) {
        // Passes this instance as the view model, so getTaskType follows this instance's
        // variantType.
        return uploadFile(this, file, progressCallback, continuation);
    }

    public final String getTaskType() {
        // Both candidates go through StringCipher.decrypt, and a false variantType picks the
        // second literal.
        return StringCipher.decrypt(variantType ? "ivtwenrie" : "task");
    }

    /**
     * 通过 HTTP PUT 将文件上传到 checkUpload 给出的地址；响应失败或超时最多尝试 3 次，其他异常直接返回.
     */
    public static UploadStatus uploadToUrl(CheckUpload checkUpload, String path, String contentType,
                                           Function2 progressCallback) {

        // The status starts as a failure and only the success branch sets it true, so every other
        // exit reports failure.
        UploadStatus uploadStatus = new UploadStatus(false, StringCipher.decrypt(""), null, null);

        File file = new File(path);

        // Missing paths and directories both fail here, before any request is built.
        if (!file.isFile()) {

            uploadStatus.setMsg(StringCipher.decrypt("iel Fiaslfi"));

            return uploadStatus;

        }

        int BUFFER_SIZE = ProgressRequestBody.BUFFER_SIZE;

        long contentLength = Math.min(file.length(), Long.MAX_VALUE);

        // 包装文件的 RequestBody，上传时回调进度
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(contentLength, contentType, new FileSource(file), progressCallback);

        Request.Builder requestBuilder = new Request.Builder();

        // A null target URL is swapped for a fallback string before the request is built.
        String urlPut = checkUpload.getUrlPut();

        if (urlPut == null) urlPut = StringCipher.decrypt("");

        // The same request and progress body are sent on every attempt.
        Request request = requestBuilder.url(urlPut).put(progressRequestBody).build();

        OkHttpClient okHttpClient = UiUtils.createHttpClient();

        // Up to three attempts are made. A non-successful response or a socket timeout records its
        // message and tries again. Any other exception returns at once, and so does a successful
        // response. For example, a timeout followed by two failed responses uses all three
        // attempts and returns false with the third response's message.
        for (int attempt = 0; attempt < 3; attempt++) {

            try {

                // try-with-resources closes each response before the next attempt starts.
                try (Response execute = okHttpClient.newCall(request).execute()) {

                String message = StringCipher.decrypt("OesoSoc e=nS ps:eRd") + execute.code() + StringCipher.decrypt(" orspsn=ee") + execute;

                Logger2.log(StringCipher.decrypt("ArrccnooMVhedR"), message);

                if (!execute.isSuccessful()) {

                    uploadStatus.setMsg(message);

                } else {

                    // isSuccessful is true on this branch, so this marks the upload as succeeded.
                    uploadStatus.setSuccess(execute.isSuccessful());

                    return uploadStatus;

                }

                }

            } catch (SocketTimeoutException e) {

                String message2 = StringCipher.decrypt("Ude(mli paue aptotomt tt") + (attempt + 1) + StringCipher.decrypt(") :") + e.getMessage();

                Logger2.INSTANCE.e(StringCipher.decrypt("ArrccnooMVhedR"), message2);

                uploadStatus.setMsg(message2);

            } catch (Exception e2) {

                // Any exception other than a socket timeout ends the loop without a retry.
                String message3 = ListAppender.append("Nrre :k rowerto", new StringBuilder(), e2);

                Logger2.INSTANCE.e(StringCipher.decrypt("ArrccnooMVhedR"), message3);

                uploadStatus.setMsg(message3);

                return uploadStatus;

            }

        }

        // Reached only after three failed attempts, and msg holds the last attempt's message.
        return uploadStatus;

    }
}
