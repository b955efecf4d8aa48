package stringfield

// StringFieldAppender: another name that the command models use for the step "value, then the tail", joined to app.text.StringFieldAppender.
typealias StringFieldAppender = app.text.StringFieldAppender
