/*
 * Runs one feedback upload as a resumable coroutine. It parses the JSON request, passes its id,
 * flags and size to hW, lists and splits the files, and sends a first report. It then uploads the
 * main files, uploads the extra files, sends a closing report, and resumes the waiting
 * continuation with an ApiResponse. Before each suspending call it saves its locals into fields
 * and sets label, so invokeSuspend can re-enter at the next step. After parsing starts, any
 * exception reaches one handler that logs it and sets code -1; success sets code 1.
 */
package app.feedback.upload;

import com.google.gson.Gson;

import app.feedback.Logger;
import app.prefs2.JsonUtil;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import network.ApiResponse;




import request.UploadRequest;

public final class UploadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Request id kept across suspensions; it is cleared before the closing report because the
     * label 4 resume branch reads only the response.
     */
    public String requestId;
    /**
     * Holds the main file list until uploadFiles is called, then the extra files until
     * uploadExtras is called, then null.
     */
    public List files;
    /**
     * Extra files, held only while the first report runs; they move into files before the main
     * upload starts.
     */
    public ArrayList extraFiles;
    /**
     * Step to re-enter on resume: 0 starts from parsing, 1 to 4 follow each of the four suspending
     * calls, and any other value throws.
     */
    public int label;
    /**
     * Created once at the start and carried through every step, so both outcomes fill and resume
     * with the same object.
     */
    public ApiResponse response;
    /**
     * Receives the finished response at the end of invokeSuspend.
     */
    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final FeedbackUploader uploader;
    public final String json;

    /**
     * Arity 2 matches Function2; completion is the continuation of the coroutine that runs this
     * block.
     */
    public UploadCoroutine(kotlinx.coroutines.CancellableContinuation continuation, kotlin.coroutines.Continuation completion, FeedbackUploader uploader, String json) {
        super(2, completion);
        this.continuation = continuation;
        this.uploader = uploader;
        this.json = json;
    }

    /**
     * Builds a fresh instance with the same continuation, uploader and json and label 0, so each
     * run starts from parsing; value is ignored.
     */
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        FeedbackUploader uploader = this.uploader;
        String json = this.json;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UploadCoroutine(this.continuation, completion, uploader, json);
    }

    /**
     * Creates a fresh instance and runs it from the start with Unit as the incoming result.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UploadCoroutine) (Object) create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Marker a callee returns when it has suspended; on seeing it, this method returns it
        // upward and waits to be resumed.
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        FeedbackUploader uploader = this.uploader;
        ApiResponse response;
        // The nested labeled blocks order the steps. Each break jumps past its block:
        // filesUploaded goes to the extras upload, extrasUploaded to the closing report, reported
        // to the success code, failed to the error handler, and finished straight to resuming the
        // continuation.
        finished: {
            Throwable error;
            failed: {
                reported: {
                    String requestId;
                    extrasUploaded: {
                        List remaining;
                        filesUploaded: {
                            List files;
                            ArrayList extraFiles;
                            // resume at the step recorded in label
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        if (label != 3) {
                                            if (label != 4) {
                                                // Reached only when label holds a value outside 0 to
                                                // 4.
                                                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                                            }
                                            response = this.response;
                                            try {
                                                // Rethrows if the closing report failed, which turns
                                                // that failure into the -1 response.
                                                kotlin.ResultKt.throwOnFailure(result);
                                                break reported;
                                            } catch (Exception ex) {
                                                error = ex;
                                                break failed;
                                            }
                                        }
                                        // Resumed after the extras upload: restores the id and
                                        // response and, on success, jumps to the closing report.
                                        requestId = this.requestId;
                                        response = this.response;
                                        try {
                                            kotlin.ResultKt.throwOnFailure(result);
                                            break extrasUploaded;
                                        } catch (Exception ex) {
                                            error = ex;
                                            break failed;
                                        }
                                    }
                                    // Resumed after the main upload: the files field now holds the
                                    // extra files, which become the remaining list.
                                    remaining = (List) this.files;
                                    requestId = this.requestId;
                                    response = this.response;
                                    try {
                                        kotlin.ResultKt.throwOnFailure(result);
                                        break filesUploaded;
                                    } catch (Exception ex) {
                                        error = ex;
                                        break failed;
                                    }
                                }
                                // Resumed after the first report: restores all four saved values
                                // and falls through to the main upload.
                                extraFiles = this.extraFiles;
                                files = (List) this.files;
                                requestId = this.requestId;
                                response = this.response;
                                try {
                                    kotlin.ResultKt.throwOnFailure(result);
                                } catch (Exception ex) {
                                    error = ex;
                                    break failed;
                                }
                            } else {
                                // This sits outside the try, so a failed start result is thrown
                                // out of invokeSuspend instead of becoming a -1 response.
                                kotlin.ResultKt.throwOnFailure(result);
                                // Created before parsing, so the failure handler always has a
                                // response to fill.
                                response = new ApiResponse<>();
                                try {
                                    Gson gson = JsonUtil.gson;
                                    String json = this.json;
                                    // A parse exception here, or one from any later call in this
                                    // try, goes to the failure handler.
                                    UploadRequest uploadRequest = JsonUtil.gson.fromJson(json, UploadRequest.class);
                                    requestId = uploadRequest.getRequestId();
                                    // A missing id is replaced so that the pairs and both reports
                                    // never receive null.
                                    if (requestId == null) {
                                        requestId = AppUtils.unscramble("");
                                    }
                                    String eventName = AppUtils.unscramble("fm_isllt__gvtrt_eorerapea");
                                    // Three string pairs built from the request id, flags and
                                    // size; String.valueOf turns the flags and size into text
                                    // whatever their type.
                                    kotlin.Pair[] params = new kotlin.Pair[3];
                                    String idKey = AppUtils.unscramble("tda_ig");
                                    params[0] = new kotlin.Pair<>(idKey, requestId);
                                    String flagsKey = AppUtils.unscramble("s_titrteam");
                                    String flagsValue = String.valueOf(uploadRequest.getFlags());
                                    params[1] = new kotlin.Pair<>(flagsKey, flagsValue);
                                    String sizeKey = AppUtils.unscramble("ei_dtenm");
                                    String sizeValue = String.valueOf(uploadRequest.getSize());
                                    params[2] = new kotlin.Pair<>(sizeKey, sizeValue);
                                    androidx.compose.foundation.lazy.layout.iu.hW(eventName, params);
                                    // The full file list is built once and used by both the split
                                    // and the extras collection.
                                    List allFiles = FeedbackUploader.listFiles(uploader, uploadRequest);
                                    kotlin.Pair split = FeedbackUploader.splitFiles(uploader, uploadRequest, allFiles);
                                    files = (List) split.y();
                                    Set fileSet = (Set) split.ab();
                                    // Extras are chosen from the same full list, and the set from
                                    // the split is passed in as well.
                                    extraFiles = FeedbackUploader.collectExtraFiles(uploader, uploadRequest, allFiles, fileSet);
                                    String stage = AppUtils.unscramble("2");
                                    // Every value a later resume branch reads is saved before the
                                    // call, because a suspending callee returns now and resumes
                                    // this object later.
                                    this.response = response;
                                    this.requestId = requestId;
                                    this.files = (List) files;
                                    this.extraFiles = extraFiles;
                                    this.label = 1;
                                    // The first report gets the set from the split; if it
                                    // suspends, the next resume enters at label 1.
                                    if (uploader.sendReport(stage, requestId, fileSet, this) == suspended) {
                                        return suspended;
                                    }
                                } catch (Exception ex) {
                                    error = ex;
                                    break failed;
                                }
                            }
                            try {
                                this.response = response;
                                this.requestId = requestId;
                                // The extras move into the files field and extraFiles is cleared,
                                // so only one field holds them while the main upload runs.
                                this.files = extraFiles;
                                this.extraFiles = null;
                                this.label = 2;
                                if (uploader.uploadFiles(requestId, files, this) == suspended) {
                                    return suspended;
                                }
                                // Reached only when the upload did not suspend; the extras upload
                                // then follows at once.
                                remaining = extraFiles;
                            } catch (Exception ex) {
                                error = ex;
                                break failed;
                            }
                        }
                        try {
                            this.response = response;
                            this.requestId = requestId;
                            // No later branch reads either file list, so the field is cleared
                            // before the extras upload.
                            this.files = null;
                            this.label = 3;
                            if (uploader.uploadExtras(requestId, remaining, this) == suspended) {
                                return suspended;
                            }
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    }
                    try {
                        String stage = AppUtils.unscramble("3");
                        this.response = response;
                        this.requestId = null;
                        this.label = 4;
                        // The closing report passes no file set, unlike the first one.
                        if (uploader.sendReport(stage, requestId, null, this) == suspended) {
                            return suspended;
                        }
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                }
                try {
                    // Reached after the closing report, whether it finished at once or on resume
                    // at label 4.
                    response.setCode(new Integer(1));
                    response.setMessage(AppUtils.unscramble("ssesccu"));
                    break finished;
                } catch (Exception ex) {
                    error = ex;
                }
            }
            // Every failure after the start is logged with the uploader's tag and then copied into
            // the response with code -1; the message can be null.
            Logger.instance.e(uploader.getTag(), "4b59549c86" + error.getMessage(), error);
            response.setMessage(error.getMessage());
            response.setCode(new Integer(-1));
        }
        // Both outcomes resume the waiting caller with the same response, and the block itself
        // completes with Unit.
        this.continuation.resumeWith(response);
        return kotlin.Unit.INSTANCE;
    }
}
