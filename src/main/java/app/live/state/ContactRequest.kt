package app.live.state

import app.gift.attachment.CallInviteMessage

/** Posted on the event bus for each call invite the random matcher sends (RandomMatchController). */
class ContactRequest(val message: CallInviteMessage)
