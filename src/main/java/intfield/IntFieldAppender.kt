package intfield

// IntFieldAppender: another name that the command models use for the step "value, then the tail", joined to app.numfmt.IntFieldAppender.
typealias IntFieldAppender = app.numfmt.IntFieldAppender
