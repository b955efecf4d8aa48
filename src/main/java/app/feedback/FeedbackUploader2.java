/*
 * Runs a two-step feedback upload as a hand-written suspend state machine. First,
 * FeedbackUploader.uploadFeedback is asked for an upload token under a freshly generated zip name.
 * Then a ZipUploadCoroutine runs on the IO dispatcher to zip the listed files into the app's
 * external files directory and upload them. The nested continuation keeps the step number in label
 * and the arguments in L$0 to L$5, so a resumed call picks up where it suspended. A singleton and
 * a log tag that ZipUploadCoroutine also uses are exposed as static fields.
 */
package app.feedback;

import android.content.Context;

import app.util3.AppUtils;

import java.io.File;
import java.util.List;
import java.util.UUID;

import unnamed.FileHelper;

public final class FeedbackUploader2 {
    /**
     * Log tag that ZipUploadCoroutine also writes its zip result messages under.
     */
    public static final String tag = "GE#".concat(AppUtils.unscramble("UdtoUalgoilLp"));
    public static final FeedbackUploader2 instance = new FeedbackUploader2();

    /**
     * Fetches an upload token, then zips and uploads the listed files on dispatcher kotlinx.coroutines.Dispatchers.getIO() and
     * returns that step's result. Returns COROUTINE_SUSPENDED while either step is pending.
     */
    public final Object zipAndUpload(final Context context, final String s, final List<String> list, final String s2, final String s3, final String s4, final kotlin.coroutines.Continuation<? super String> continuation) {
        // Continuation for this call: label 0 is first entry, 1 waits on uploadFeedback and 2
        // waits on the zip-and-upload step. L$0 to L$5 carry context, list, s2, s3, s4 and the zip
        // name across the first suspension.
        final class ZipAndUploadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
        {
            public int label;
            public Object result;
            public Context L$0;
            public List L$1;
            public String L$2;
            public String L$3;
            public String L$4;
            public String L$5;

            public ZipAndUploadContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object token) {
                this.result = token;
                // Setting the high bit tells the re-entered call that this continuation is
                // resuming rather than being passed in fresh. The null arguments are not read on
                // resume because state comes from the saved fields.
                label |= Integer.MIN_VALUE;
                return zipAndUpload(null,null,null,null,null,null,this);
            }
        }

        ZipAndUploadContinuation result;
        // Reuse the given continuation when it is resuming this call; the high bit marks a pending resume.
        select: {
            if ((Object) continuation instanceof ZipAndUploadContinuation) {
                result = (ZipAndUploadContinuation) (Object) continuation;
                int previousLabel = result.label;
                if ((previousLabel & Integer.MIN_VALUE) != 0) {
                    // Removing the flag leaves the plain step number, so MIN_VALUE plus 1 becomes
                    // 1.
                    result.label = previousLabel - Integer.MIN_VALUE;
                    break select;
                }
            }
            result = new ZipAndUploadContinuation(continuation);
        }
        Object object = result.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons object2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = result.label;
        String str;
        Context savedContext;
        String savedS4;
        String savedS3;
        String savedS2;
        List savedList;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    // Any label other than 0, 1 or 2 means a broken resume and ends in
                    // IllegalStateException.
                    String message = AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e");
                    throw new IllegalStateException(message);
                }
                // Step 2 resumed: the zip-and-upload result arrives as the resume value and is
                // returned unchanged.
                kotlin.ResultKt.throwOnFailure(object);
                return object;
            }
            // Step 1 resumed: restore the locals saved before uploadFeedback suspended.
            str = result.L$5;
            savedS4 = result.L$4;
            savedS3 = result.L$3;
            savedS2 = result.L$2;
            savedList = result.L$1;
            savedContext = result.L$0;
            kotlin.ResultKt.throwOnFailure(object);
        } else {
            kotlin.ResultKt.throwOnFailure(object);
            // The same generated name is used for the local zip file and passed on as the
            // coroutine's remote name.
            str = FileHelper.concat(UUID.randomUUID().toString(), ".zip");
            FeedbackUploader y3 = FeedbackUploader.instance;
            savedContext = context;
            result.L$0 = context;
            result.L$1 = list;
            savedS2 = s2;
            result.L$2 = s2;
            savedS3 = s3;
            result.L$3 = s3;
            savedS4 = s4;
            result.L$4 = s4;
            result.L$5 = str;
            // The label is set before the call so that, if it suspends, the resume lands in the
            // restore branch.
            result.label = 1;
            // The upload's address (uploadFeedback's answer) is the token the zip is uploaded with.
            object = y3.uploadFeedback(s, str, s2, s3, s4, result);
            if (object == object2) {
                return object2;
            }
            // When uploadFeedback answers without suspending, list is taken straight from the
            // argument instead of the saved field.
            savedList = list;
        }
        String uploadToken = (String) object;
        // An empty token stops the call before anything is zipped.
        if (uploadToken.length() == 0) {
            return AppUtils.unscramble("");
        }
        File externalFilesDir = savedContext.getExternalFilesDir(null);
        String separator = File.separator;
        String directory = externalFilesDir + separator;
        // The zip path is the external files directory joined with the generated name.
        String absolutePath = new File(directory, str).getAbsolutePath();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        ZipUploadCoroutine zipCoroutine = new ZipUploadCoroutine(savedList, absolutePath, uploadToken, savedS2, savedS3, savedS4, str, null);
        // The label-2 branch returns the result without reading these fields, so clearing them
        // stops the continuation holding these references while the zip runs.
        result.L$0 = null;
        result.L$1 = null;
        result.L$2 = null;
        result.L$3 = null;
        result.L$4 = null;
        result.L$5 = null;
        result.label = 2;
        // withContext either suspends or gives back the coroutine's own return value.
        object = kotlinx.coroutines.BuildersKt.withContext(dispatcher, zipCoroutine, result);
        if (object == object2) {
            return object2;
        }
        return object;
    }
}
