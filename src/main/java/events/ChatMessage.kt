package events

/**
 * Posted on the event bus when the user's follows change: the follow wall reloads, and the
 * daily task list, whose follow tasks may now be done, is fetched again. It carries no data.
 */
class ChatMessage
