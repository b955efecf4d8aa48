package app.network5;

import com.normetra.lib.goldeneye.model.FeedbackEntry;
import com.normetra.lib.goldeneye.model.UploadData;

import api.ApiResponse;
import strings.AppUtils;

/**
 * Each call takes a continuation as its last argument and returns an Object rather than the typed
 * response.
 */
public interface FeedbackApi {
    @s08.fy
    @s08.nu_2
    Object uploadFile(@s08.yi String str, @s08.fg("filename") String str2, rEv.aZ_2<? super ApiResponse<UploadData>> continuation);

    @s08.fy
    @s08.nu_2
    Object reportTaskStatus(@s08.yi String str, @s08.fg("task_id") String str2, @s08.fg("status") String str3, @s08.fg("info") String str4, rEv.aZ_2<? super ApiResponse<Object>> continuation);

    @s08.fy
    @s08.nu_2
    Object submitFeedback(@s08.yi String str, @s08.fg("ext_content") String str2, @s08.fg("msg") String str3, @s08.fg("for_apm") String str4, @s08.fg("feedback_id") String str5, rEv.aZ_2<? super ApiResponse<FeedbackEntry>> continuation);

    final class DefaultImpls {
        /**
         * Bit 8 of i sets the for_apm default and bit 16 replaces str4, which is sent as
         * feedback_id. Without bit 8, for_apm is null; the caller has no way to pass it. For
         * example, i = 24 applies both defaults.
         */
        public static Object submitFeedback(FeedbackApi feedbackApi, String str, String str2, String str3, String str4, rEv.aZ_2 continuation, int i) {
            String forApm = null;
            if ((i & 8) != 0) {
                forApm = AppUtils.unscramble("1");
            }
            if ((i & 16) != 0) {
                str4 = AppUtils.unscramble("-1");
            }
            return feedbackApi.submitFeedback(str, str2, str3, forApm, str4, continuation);
        }
    }

}
