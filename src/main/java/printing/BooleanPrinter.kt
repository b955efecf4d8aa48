package printing

// BooleanPrinter: the call models' toString step "flag, then the tail", app.util.StringFieldAppender.
typealias BooleanPrinter = app.util.StringFieldAppender
