package intfmt

// IntTextAppender: the model classes' toString step "value, then the tail", app.imageload.FieldPrinter.
typealias IntTextAppender = app.imageload.FieldPrinter
