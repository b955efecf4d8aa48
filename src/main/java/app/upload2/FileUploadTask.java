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
public final class FileUploadTask extends rHG.kO implements rQa.pw_2 {
    /**
     * Resume point: 0 not started, 1 missing-file status set, 2 check issued, 3 upload handed off,
     * 4 failure status set, 5 exception status set. Any other value throws.
     */
    public int label;

    public final File file;

    public final androidx.lifecycle.MutableLiveData<UploadStatus> statusData;

    public FileUploadTask(File file, androidx.lifecycle.MutableLiveData<UploadStatus> statusData, rEv.aZ_2<? super FileUploadTask> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.file = file;
        this.statusData = statusData;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new FileUploadTask(this.file, this.statusData, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FileUploadTask) (Object) create((rYo.Ge_2) coroutineScope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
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
                        rCY.jp.y(result);
                        return rCY.qI.y;
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            if (label != 5) {
                                throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                            }
                            rCY.jp.y(result);
                            break finished;
                        }
                        try {
                            rCY.jp.y(result);
                            break finished;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    // Label 2 resumes with the check response in result. It falls through to the
                    // branch below, which reads that response.
                    try {
                        rCY.jp.y(result);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    rCY.jp.y(result);
                    // Both checks are needed, because a path that exists but is a directory is
                    // rejected too. No check request is made for such a file.
                    if (!file.exists() || !file.isFile()) {
                        rY1.fg defaultScheduler = rYo.O5_2.y;
                        rYo.asE mainDispatcher = r1C.qI.y;
                        MissingFileStatusSetter missingFileStatusSetter = new MissingFileStatusSetter(statusData, null);
                        // The label is set before each suspending call so that a later resume
                        // continues at the matching branch.
                        this.label = 1;
                        if (rYo.dR_2.eI(mainDispatcher, missingFileStatusSetter, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        return rCY.qI.y;
                    }
                    try {
                        String relativePath = MediaUploader.buildFilePath(file);
                        UploadCheckService uploadCheckService = (UploadCheckService) RemoteServiceFactory.getService(UploadCheckService.class, true, true);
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
                        Object withContext = rYo.dR_2.eI(rYo.O5_2.bD, new UploadFileByPathTask(checkResult, file, statusData, null), this);
                        if ((withContext != coroutineSingletons ? rCY.qI.y : withContext) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        break finished;
                    }
                    rY1.fg defaultScheduler = rYo.O5_2.y;
                    rYo.asE mainDispatcher = r1C.qI.y;
                    UploadFailureStatusSetter uploadFailureStatusSetter = new UploadFailureStatusSetter(statusData, checkResult, null);
                    this.label = 4;
                    if (rYo.dR_2.eI(mainDispatcher, uploadFailureStatusSetter, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    break finished;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Any exception from building the path, getting the service, the check call or the
            // branches above ends here and becomes an exception status.
            rY1.fg defaultScheduler = rYo.O5_2.y;
            rYo.asE mainDispatcher = r1C.qI.y;
            UploadExceptionStatusSetter uploadExceptionStatusSetter = new UploadExceptionStatusSetter(statusData, error, null);
            this.label = 5;
            if (rYo.dR_2.eI(mainDispatcher, uploadExceptionStatusSetter, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return rCY.qI.y;
    }
}
