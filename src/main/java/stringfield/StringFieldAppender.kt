package stringfield

// StringFieldAppender: the command models' toString step "value, then the tail", app.text.StringFieldAppender.
typealias StringFieldAppender = app.text.StringFieldAppender
