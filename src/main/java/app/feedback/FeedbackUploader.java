/*
 * Uploads a feedback file and reports each upload result as an analytics event, and resolves the
 * local log and upload directories from a shared static config. uploadFeedback is a Kotlin
 * suspending function: it gets a FeedbackApi keyed by the base directory, starts uploadFile, and
 * may return the suspension marker, later resuming through its own continuation. The other upload
 * entry, uploadFile, runs an UploadTask on the IO dispatcher. config must be assigned before any
 * directory helper or uploadFeedback runs, because each one reads it through getBaseDir.
 */
package app.feedback;

import com.normetra.lib.goldeneye.model.UploadData;

import app.network5.ApiServiceCache;
import app.network5.FeedbackApi;
import net.sydalor.ApiResponse;
import app.util3.AppUtils;
import analytics2.EventReporter;
import pay.LongFieldAppender;
import unnamed.FileHelper;

import java.io.File;

public final class FeedbackUploader {

  /**
   * Shared singleton; the nested continuation calls back into it through FeedbackUploader.this.
   */
  public static final FeedbackUploader instance = new FeedbackUploader();

  /**
   * Log tag that the catch block in uploadFeedback uses when an upload throws.
   */
  public static final String basePrefix = "GE#" + AppUtils.unscramble("UdUllpealioitF");

  /**
   * Has no default value, so calling getBaseDir, getLogDir, getUploadDir or uploadFeedback before
   * it is assigned throws a NullPointerException.
   */
  public static UploadServiceConfig config;

  // Suspending upload written as a coroutine state machine: label 0 starts the upload, label 1 resumes with its response.
  public final Object uploadFeedback(String filePath, String feedbackId, String clientVersion, String feedbackType, String userId, kotlin.coroutines.Continuation<? super String> continuation) {
    // Keeps the call's arguments across a suspension. The field names are not a match for what
    // they hold: type holds feedbackId, kind holds feedbackType and note holds userId.
    final class UploadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
      Object result;
      int label;
      String type;
      String path;
      String kind;

      String version;
      String note;
      UploadContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
      }
      @Override
      public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit tells the re-entered uploadFeedback that this is a resumption and
        // not a new call. The null arguments are then restored from the saved fields.
        this.label |= Integer.MIN_VALUE;
        return FeedbackUploader.this.uploadFeedback(null, null, null, null, null, this);
      }

    }
    UploadContinuation rq;

    // A continuation is reused only when its sign bit is set, and the bit is then cleared. Any
    // other caller's continuation is wrapped in a fresh UploadContinuation, so separate calls
    // never share state.
    if ((Object) continuation instanceof UploadContinuation) {
      rq = (UploadContinuation) (Object) continuation;
      int flags = rq.label;
      if ((flags & Integer.MIN_VALUE) == 0) {
        rq = new UploadContinuation(continuation);
      }
      else {
        rq.label = flags - Integer.MIN_VALUE;
      }
    }
    else {
      rq = new UploadContinuation(continuation);
    }

    Object result = rq.result;
    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    int state = rq.label;
    String path = filePath;
    String id1 = feedbackId;
    String version = clientVersion;
    String feedbackType1 = feedbackType;
    String note = userId;

    // Label 0 is a fresh call. Label 1 restores the saved arguments. Any other label throws.
    if (state == 0) {
      kotlin.ResultKt.throwOnFailure(result);
    } else {
      if (state != 1) {
        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }
      note = rq.note;
      feedbackType1 = rq.kind;
      version = rq.version;
      id1 = rq.type;
      path = rq.path;
    }

    try {
      if (state == 0) {
        // The remote path is a fixed directory plus feedbackId.
        String remotePath = "tmp/recycle/1m/client/upload/apm/feedback/" + feedbackId;

        FeedbackApi service = (FeedbackApi) ApiServiceCache.getService(getBaseDir());

        // The arguments and label 1 must be stored before uploadFile runs, because a suspended
        // call resumes straight into the label 1 branch with no other copy of them.
        rq.path = filePath;
        rq.type = feedbackId;
        rq.version = clientVersion;
        rq.kind = feedbackType;
        rq.note = userId;
        rq.label = 1;
        result = service.uploadFile(filePath, remotePath, rq);

        // Returning the marker hands control back to the coroutine machinery, and invokeSuspend
        // re-enters later with the response.
        if (result == suspended) {
          return suspended;
        }
      } else {
        // A failed upload result is rethrown here, so it goes to the catch block and is reported
        // as a failure.
        kotlin.ResultKt.throwOnFailure(result);
      }

      ApiResponse apiResponse = (ApiResponse) result;
      if (!apiResponse.isSuccess()) {
        // Failure event. It also carries the response code and message. The fallback string is
        // returned, not a URL.
        EventReporter.reportPairs(AppUtils.unscramble("fm_aluatdrle_s_olu_gelp_prtu"), new kotlin.Pair[] {
            new kotlin.Pair<>(AppUtils.unscramble("tda_ig"), note),
            new kotlin.Pair<>(AppUtils.unscramble("rteuls"), AppUtils.unscramble("0")),
            new kotlin.Pair<>(AppUtils.unscramble("rerrfee"), id1),
            new kotlin.Pair<>(AppUtils.unscramble("cmerv"), feedbackType1),
            new kotlin.Pair<>(AppUtils.unscramble("pfgmoa_re"), version),
            new kotlin.Pair<>(AppUtils.unscramble("e_rorocerd"), String.valueOf(apiResponse.getCode())),
            new kotlin.Pair<>(AppUtils.unscramble("e_aosresegrmr"), String.valueOf(apiResponse.getMessage()))
        });
        return AppUtils.unscramble("");
      }

      // Success event with the same keys, minus the two error fields, and a different result
      // value.
      EventReporter.reportPairs(AppUtils.unscramble("fm_aluatdrle_s_olu_gelp_prtu"), new kotlin.Pair[] {
          new kotlin.Pair<>(AppUtils.unscramble("tda_ig"), note),
          new kotlin.Pair<>(AppUtils.unscramble("rteuls"), AppUtils.unscramble("1")),
          new kotlin.Pair<>(AppUtils.unscramble("rerrfee"), id1),
          new kotlin.Pair<>(AppUtils.unscramble("cmerv"), feedbackType1),
          new kotlin.Pair<>(AppUtils.unscramble("pfgmoa_re"), version)
      });
      UploadData data = (UploadData) apiResponse.getData();
      // A successful response with null data still returns the fallback string.
      if (data != null) {
        return data.getUrl();
      }
      return AppUtils.unscramble("");

    } catch (Exception exce) {
      // Any exception from the upload is reported without error fields and is logged with the path
      // and id, and the method then falls through to the fallback return.
      EventReporter.reportPairs(AppUtils.unscramble("fm_aluatdrle_s_olu_gelp_prtu"), new kotlin.Pair[] {
          new kotlin.Pair<>(AppUtils.unscramble("tda_ig"), note),
          new kotlin.Pair<>(AppUtils.unscramble("rteuls"), AppUtils.unscramble("0")),
          new kotlin.Pair<>(AppUtils.unscramble("rerrfee"), id1),
          new kotlin.Pair<>(AppUtils.unscramble("cmerv"), feedbackType1),
          new kotlin.Pair<>(AppUtils.unscramble("pfgmoa_re"), version)
      });
      Logger logger = Logger.instance;
      String message = exce.getMessage();
      logger.e(basePrefix, LongFieldAppender.appendAll("getUploadLogUrl ", path, " ", id1, " e:").append(message).toString(), exce);
    }
    return AppUtils.unscramble("");
  }

  public static String getLogDir() {
    return FileHelper.concat(getBaseDir(), config.getFeedbackPath());
  }

  public static String getUploadDir() {
    return FileHelper.concat(getBaseDir(), config.getUploadPath());
  }

  // The configured path without its trailing slashes.
  public static String getBaseDir() {
    // Walks end back past trailing '/' characters. For example "h//" gives end 3, then 2, then 1,
    // so the result is "h". A host made only of slashes gives the empty prefix.
    String uploadUrl = config.getServiceHost();
    int end = uploadUrl.length();
    while (end > 0 && uploadUrl.charAt(end - 1) == '/') {
      end--;
    }
    return uploadUrl.subSequence(0, end).toString();
  }

  // The suspending form that Kotlin callers use (OomMonitorPlugin): uploadFile with no argument defaulted.
  public final Object uploadFileWithTag(File file, String remoteDir, String fileName, String extra, String tag, String note, kotlin.coroutines.Continuation<? super Boolean> continuation) {
    // Passing defaults as 0 keeps extra, tag and note as given. The continuation is cast to
    // ContinuationImpl, so any other Continuation type throws a ClassCastException.
    return uploadFile(file, remoteDir, fileName, extra, tag, note, (kotlin.coroutines.jvm.internal.ContinuationImpl) continuation, 0);
  }

  // Bits 8, 0x10 and 0x20 of defaults replace extra, tag and note with empty strings.
  public static Object uploadFile(File file, String remoteDir, String fileName, String extra, String tag, String note, kotlin.coroutines.jvm.internal.ContinuationImpl continuation, int defaults) {
    String extraValue = (defaults & 8) != 0 ? AppUtils.unscramble("") : extra;
    String tagValue = (defaults & 0x10) != 0 ? AppUtils.unscramble("") : tag;
    String noteValue = (defaults & 0x20) != 0 ? AppUtils.unscramble("") : note;
    // withContext moves the upload onto the IO dispatcher and suspends the caller until UploadTask
    // finishes. Note that UploadTask takes its arguments in a different order from this method.
    return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new UploadTask(file, tagValue, noteValue, extraValue, fileName, remoteDir, null, null), continuation);
  }
}
