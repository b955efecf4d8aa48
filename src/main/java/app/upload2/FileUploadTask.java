package app.upload2;

import com.normetra.app.live.lib_commons.model.web.UploadStatus;

import app.api.ApiResult;
import app.live.api.UploadCheckService;
import app.network3.RemoteServiceFactory;
import app.util3.StringDecoder2;

import java.io.File;

/**
 * Coroutine entry point that validates the file, checks upload
 * eligibility via [UploadCheckService], and hands off to
 * [UploadFileByPathTask] on success.
 */
public final class FileUploadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Resume point: 0 not started, 1 missing-file status set, 2 check issued, 3 upload handed off,
     * 4 failure status set, 5 exception status set. Any other value throws.
     */
    public int label;

    public final File file;

    public final androidx.lifecycle.MutableLiveData<UploadStatus> statusData;

    public FileUploadTask(File file, androidx.lifecycle.MutableLiveData<UploadStatus> statusData, kotlin.coroutines.Continuation<? super FileUploadTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.file = file;
        this.statusData = statusData;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FileUploadTask(this.file, this.statusData, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FileUploadTask) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        androidx.lifecycle.MutableLiveData<UploadStatus> statusData = this.statusData;
        File file = this.file;
        finished: {
            Exception error;
            failed: {
                // On resume, labels 2, 3 and 4 catch exceptions from the resumed result and report
                // them as an exception status. Labels 1 and 5 do not catch.
                if (label != 0) {
                    if (label == 1) {
                        kotlin.ResultKt.throwOnFailure(result);
                        return kotlin.Unit.INSTANCE;
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            if (label != 5) {
                                throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                            }
                            kotlin.ResultKt.throwOnFailure(result);
                            break finished;
                        }
                        try {
                            kotlin.ResultKt.throwOnFailure(result);
                            break finished;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    // Label 2 resumes with the check response in result. It falls through to the
                    // branch below, which reads that response.
                    try {
                        kotlin.ResultKt.throwOnFailure(result);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    kotlin.ResultKt.throwOnFailure(result);
                    // Both checks are needed, because a path that exists but is a directory is
                    // rejected too. No check request is made for such a file.
                    if (!file.exists() || !file.isFile()) {
                        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
                        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
                        MissingFileStatusSetter missingFileStatusSetter = new MissingFileStatusSetter(statusData, null);
                        // The label is set before each suspending call so that a later resume
                        // continues at the matching branch.
                        this.label = 1;
                        if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, missingFileStatusSetter, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                    try {
                        String relativePath = MediaUploader.buildFilePath(file);
                        UploadCheckService uploadCheckService = RemoteServiceFactory.getService(UploadCheckService.class, true, true);
                        this.label = 2;
                        result = UploadCheckService.Companion.checkUpload(uploadCheckService, relativePath, this);
                        if (result == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                // Reached when the check returns without suspending, or from label 2 on resume.
                try {
                    ApiResult checkResult = (ApiResult) result;
                    // Only a successful check starts the upload. Otherwise the response message is
                    // reported and the upload never starts.
                    if (true == checkResult.isSuccess()) {
                        this.label = 3;
                        Object withContext = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new UploadFileByPathTask(checkResult, file, statusData, null), this);
                        if ((withContext != coroutineSingletons ? kotlin.Unit.INSTANCE : withContext) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        break finished;
                    }
                    kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
                    UploadFailureStatusSetter uploadFailureStatusSetter = new UploadFailureStatusSetter(statusData, checkResult, null);
                    this.label = 4;
                    if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, uploadFailureStatusSetter, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    break finished;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Any exception from building the path, getting the service, the check call or the
            // branches above ends here and becomes an exception status.
            kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
            UploadExceptionStatusSetter uploadExceptionStatusSetter = new UploadExceptionStatusSetter(statusData, error, null);
            this.label = 5;
            if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, uploadExceptionStatusSetter, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
