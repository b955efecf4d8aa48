package app.call.state

/**
 * Posted on the event bus when a voice room's anchor is punished (LiveCallController, command
 * 8200): the punishment's message and description, for the room's own end-of-call handling.
 */
class CallEndMsg(val msg: String?, val desc: String?)
