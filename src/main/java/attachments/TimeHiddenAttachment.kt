package attachments

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * The attachment of a message that the chat shows without its time stamp: ChatFragment's
 * isMessageHideTime answers true for a message whose attachment is one.
 */
interface TimeHiddenAttachment : MsgAttachment
