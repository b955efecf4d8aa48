package lastint

// LastIntAppender: the closing step of the message models' toString builders, app.chat.compose.ListAppender.
typealias LastIntAppender = app.chat.compose.ListAppender
