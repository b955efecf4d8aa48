/*
 * Runs one log report as a resumable coroutine with two suspending steps: it logs an event naming
 * the report type, makes a request id, uploads every collected log file under that id, then zips
 * the selected files under the same id. Between steps, the values still needed are kept in fields,
 * and the label records which step to resume after. Any Exception along the way ends in a response
 * with code -1 and the error message; otherwise the code is 1. In both cases the finished
 * ApiResponse is handed to the waiting scope continuation.
 */
package app.logfiles;

import net.sydalor.ApiResponse;
import app.feedback.Logger;
import app.support.CommonHelpers;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.random.Random;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ReportUploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * requestId, fileList and callback hold the locals across a suspension of uploadLogs; the
     * first two are cleared before zipping, as nothing after that step reads them.
     */
    public String requestId;
    public ArrayList fileList;
    /**
     * Resume point: 0 on the first run, 1 after uploadLogs, 2 after zipFiles; any other value
     * throws IllegalStateException.
     */
    public int label;
    public ApiResponse callback;

    public final CancellableContinuation scope;
    public final FeedbackWorker uploader;
    public final String reportType;
    public final List files;

    public ReportUploadCoroutine(CancellableContinuation scope, Continuation completion, FeedbackWorker uploader, String reportType, List files) {
        super(2, completion);
        this.scope = scope;
        this.uploader = uploader;
        this.reportType = reportType;
        this.files = files;
    }

    /**
     * Only the constructor arguments are copied, so each new run starts from label 0 with no saved
     * state.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        ReportUploadCoroutine c = new ReportUploadCoroutine(this.scope, completion, this.uploader, this.reportType, this.files);
        return (Continuation<Unit>) (Continuation) c;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportUploadCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        List files = this.files;
        Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        String reportType = this.reportType;
        FeedbackWorker uploader = this.uploader;
        ApiResponse response;
        done: {
            Exception error;
            failed: {
                zipped: {
                    ArrayList fileList;
                    String requestId;
                    if (label == 0) {
                        ResultKt.throwOnFailure($result);
                        response = new ApiResponse<>();
                        try {
                            String event = AppUtils.unscramble("fmrptsa__alt");
                            Pair[] params = new Pair[2];
                            params[0] = new Pair<>(AppUtils.unscramble("fadcei_ebkd"), reportType);
                            params[1] = new Pair<>(AppUtils.unscramble("pfgmoa_re"), AppUtils.unscramble("1"));
                            CommonHelpers.logVersionedEvent(event, params);
                            // The id is a random number from 1000 to 9998 (nextInt excludes the
                            // upper bound), then the unscrambled separator, then the current epoch
                            // milliseconds.
                            String prefix = String.valueOf(Random.Default.nextInt(1000, 9999)) + AppUtils.unscramble("_");
                            requestId = prefix + String.valueOf(System.currentTimeMillis());
                            // Both lists come from the same files argument: all collected logs go
                            // to the upload, and the selected ones are kept for the zip step.
                            ArrayList allLogsList = FeedbackWorker.Companion.collectFiles(uploader, files);
                            fileList = FeedbackWorker.collectSelectedFiles(uploader, files);
                            this.callback = response;
                            this.requestId = requestId;
                            this.fileList = fileList;
                            // State is stored before the call because, if uploadLogs suspends,
                            // this method returns and is later re-entered at label 1 with only
                            // these fields to rely on.
                            this.label = 1;
                            if (uploader.uploadLogs(allLogsList, requestId, reportType, this) == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    } else if (label == 1) {
                        fileList = this.fileList;
                        requestId = this.requestId;
                        response = this.callback;
                        try {
                            // A failure of the suspended uploadLogs is rethrown here and takes the
                            // failed path like a local exception.
                            ResultKt.throwOnFailure($result);
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    } else if (label == 2) {
                        response = this.callback;
                        try {
                            ResultKt.throwOnFailure($result);
                            // A completed zip skips the zip call block and goes straight to the
                            // success result.
                            break zipped;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    } else {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    // Reached both when uploadLogs returns without suspending at label 0 and on
                    // resume at label 1.
                    try {
                        this.callback = response;
                        this.requestId = null;
                        this.fileList = null;
                        this.label = 2;
                        if (uploader.zipFiles(fileList, requestId, reportType, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    response.setCode(new Integer(1));
                    response.setMessage(AppUtils.unscramble("ssesccu"));
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            Logger.instance.e(uploader.getTag2(), "72989b" + error.getMessage(), error);
            response.setMessage(error.getMessage());
            response.setCode(new Integer(-1));
        }
        // Reached from both the success and the failure path, so the waiting continuation gets the
        // response either way.
        scope.resumeWith(response);
        return Unit.INSTANCE;
    }
}
