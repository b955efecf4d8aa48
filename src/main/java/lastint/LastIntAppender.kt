package lastint

// LastIntAppender: another name that the message models use for the closing step of their toString builders, joined to app.chat.compose.ListAppender.
typealias LastIntAppender = app.chat.compose.ListAppender
