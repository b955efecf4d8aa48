package intfmt

// IntTextAppender: another name that the model classes' toString uses for the step "value, then the tail", joined to app.imageload.FieldPrinter.
typealias IntTextAppender = app.imageload.FieldPrinter
