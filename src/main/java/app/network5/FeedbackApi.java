/*
 * Retrofit interface of three form-encoded POST calls whose full URL is passed with each call. The
 * calls are declared as Kotlin suspend functions: each takes a trailing Continuation and returns
 * Object. DefaultImpls fills in the last two submitFeedback fields when bits of a mask are set.
 * submitFeedbackWithDefaults passes mask 24, so both fields get their default.
 */
package app.network5;

import com.normetra.lib.goldeneye.model.FeedbackEntry;
import com.normetra.lib.goldeneye.model.UploadData;

import net.sydalor.ApiResponse;
import strings.AppUtils;

public interface FeedbackApi {
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST
    Object uploadFile(@retrofit2.http.Url String str, @retrofit2.http.Field("filename") String str2, kotlin.coroutines.Continuation<? super ApiResponse<UploadData>> continuation);

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST
    Object reportTaskStatus(@retrofit2.http.Url String str, @retrofit2.http.Field("task_id") String str2, @retrofit2.http.Field("status") String str3, @retrofit2.http.Field("info") String str4, kotlin.coroutines.Continuation<? super ApiResponse<Object>> continuation);

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST
    Object submitFeedback(@retrofit2.http.Url String str, @retrofit2.http.Field("ext_content") String str2, @retrofit2.http.Field("msg") String str3, @retrofit2.http.Field("for_apm") String str4, @retrofit2.http.Field("feedback_id") String str5, kotlin.coroutines.Continuation<? super ApiResponse<FeedbackEntry>> continuation);

    /** submitFeedback with both defaults of DefaultImpls (mask 24), the form that FeedbackUploadJob calls. */
    default Object submitFeedbackWithDefaults(String url, String extContent, String msg, kotlin.coroutines.Continuation<? super ApiResponse<FeedbackEntry>> continuation) {
        // 24 is 8 | 16, so both default branches run, and the null passed for the id field is
        // replaced before sending.
        return DefaultImpls.submitFeedback(this, url, extContent, msg, null, continuation, 24);
    }

    final class DefaultImpls {
        /**
         * Bit 8 sets the apm field to its default and bit 16 overrides str4. The apm field has no
         * parameter of its own, so it is sent as null whenever bit 8 is clear. For example, a mask
         * of 16 sends a null apm field with the default id.
         */
        public static Object submitFeedback(FeedbackApi feedbackApi, String str, String str2, String str3, String str4, kotlin.coroutines.Continuation continuation, int i) {
            String forApm = null;
            if ((i & 8) != 0) {
                forApm = AppUtils.unscramble("1");
            }
            if ((i & 16) != 0) {
                str4 = AppUtils.unscramble("-1");
            }
            // The call goes through the interface, so the Retrofit-generated implementation sends
            // the request.
            return feedbackApi.submitFeedback(str, str2, str3, forApm, str4, continuation);
        }
    }

}
