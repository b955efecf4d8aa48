package app.chatitem

import app.gift.attachment.BaseAttachment

/**
 * One row of a call's message list (CallChatFragment's MessageAdapter): a text message, or an
 * attachment (a gift, a call invite, a deeplink notice) shown by its summary.
 */
class MessageItem private constructor(val text: String?, val attachment: BaseAttachment?) {
    constructor(text: String?) : this(text, null)
    constructor(attachment: BaseAttachment) : this(attachment.summary, attachment)
}
