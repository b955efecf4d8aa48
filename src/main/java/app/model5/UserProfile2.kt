package app.model5

import com.normetra.lib.scommon.Gender

/*
 * 个人资料
 */

data class UserProfile2(
    val userId: String,
    val createdAt: Long,
    val nickname: String?,
    val country: String,
    val province: String,
    val avatarUrl: String?,
    val gender: Gender,
    val city: String,
    val signature: String,
    val birthday: String,
    val phone: String,
    val email: String,
    val school: String,
    val codec: (UserProfile2, PayloadType) -> ByteArray,
)
