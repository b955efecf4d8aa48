package app.live.model4

import com.google.gson.annotations.SerializedName

/**
 * One row of LiveApi.getMicApplicantList (live/mic_applicant_list): a user who asks for a mic seat,
 * or an audience member the anchor may invite to one (LiveRoomDialog). The approve request sends the
 * row's numeric id, the invite request the user id. The JSON keys are the user fields as
 * UserProfile2 names them, the row id as "id".
 */
class MicApplicant(
    @SerializedName("id") val numericId: Int = 0,
    @SerializedName("uid") val userId: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar_url") val avatarUrl: String? = null,
) {
    /** Set once the invite to this user has gone through; the list then shows the row as invited. */
    var invited: Boolean = false
        private set

    fun acceptInvite() {
        invited = true
    }
}
