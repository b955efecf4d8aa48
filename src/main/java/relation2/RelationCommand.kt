/*
 * Commands for relation data: SetRelation carries a nickname, an avatar type and a relation type,
 * SendRelation the same without the type, and ClearRelation no payload.
 */
package relation2

import app.live.model3.RoomType

sealed interface RelationCommand {
    /**
     * 设置关系数据
     */
    data class SetRelation(
        val nickName: String,
        val avatarType: RoomType,
        val relationType: RelationType,
    ) : RelationCommand

    /**
     * 发送关系
     */
    data class SendRelation(
        val nickName: String,
        val avatarType: RoomType,
    ) : RelationCommand

    /**
     * 清除关系数据
     */
    data object ClearRelation : RelationCommand
}
