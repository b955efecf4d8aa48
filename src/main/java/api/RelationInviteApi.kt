package api

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import com.normetra.app.live.data.model.relation.ApplyBindRelationRsp
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The relation invite that RelationshipInviteDialog sends once its confirm step is taken: the
 * target, the relation type's code and where the invite came from; the answer is the bind
 * application (ApplyBindRelationRsp). The field names are the snake case of the parameter names.
 */
@ServiceAnnotation(service = ServiceType.User)
interface RelationInviteApi {
    @FormUrlEncoded
    @POST("relation/apply_bind")
    suspend fun applyBind(
        @Field("target_uid") targetUid: String,
        @Field("relation_type") relationType: Int,
        @Field("from") from: String,
    ): ApiResult<ApplyBindRelationRsp>
}
