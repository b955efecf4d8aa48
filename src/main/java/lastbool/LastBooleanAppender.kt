package lastbool

// LastBooleanAppender: the closing step of the message models' toString builders, app.chat.compose.ListAppender.
typealias LastBooleanAppender = app.chat.compose.ListAppender
