package lastbool

// LastBooleanAppender: another name that the message models use for the closing step of their toString builders, joined to app.chat.compose.ListAppender.
typealias LastBooleanAppender = app.chat.compose.ListAppender
