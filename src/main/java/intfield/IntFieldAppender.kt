package intfield

// IntFieldAppender: the command models' toString step "value, then the tail", app.numfmt.IntFieldAppender.
typealias IntFieldAppender = app.numfmt.IntFieldAppender
