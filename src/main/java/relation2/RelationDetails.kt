/*
 * Display details of one relation, holding its text, icons, type and a nullable giftList string.
 */
package relation2

import app.live.model3.RoomType

data class RelationDetails(
    val nickname: String,
    val avatarUserType: RoomType,
    val description: String,
    val statusText: String,
    val iconUrl: String?,
    val iconEnable: Boolean,
    val ringIconUrl: String?,
    val relationType: RelationType,
    val giftList: String?,
)
