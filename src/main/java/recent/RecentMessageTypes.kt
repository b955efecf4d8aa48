package recent

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum

/**
 * The message types that carry a conversation's own content (RecentListCollector marks a team
 * session whose last message is one of them), as against tips, notifications and call records.
 */
object RecentMessageTypes {
    val types: Set<MsgTypeEnum> = setOf(
        MsgTypeEnum.text, MsgTypeEnum.image, MsgTypeEnum.audio, MsgTypeEnum.video, MsgTypeEnum.file, MsgTypeEnum.custom
    )
}
