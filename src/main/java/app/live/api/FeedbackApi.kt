package app.live.api

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import com.normetra.app.live.lib_commons.model.FeedbackModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The feedback screen's submit call (SubmitFeedbackJob), answered with the new feedback's id.
 * RemoteServiceFactory builds it with Retrofit. The form fields are the snake case of the parameter
 * names.
 */
@ServiceAnnotation(service = ServiceType.User)
interface FeedbackApi {
    @FormUrlEncoded
    @POST("user/feedback")
    suspend fun submitFeedback(
        @Field("feedback_type") feedbackType: String,
        @Field("content") content: String,
        @Field("contact_info") contactInfo: String,
    ): ApiResult<FeedbackModel>
}
