package printing

// BooleanPrinter: another name that the call models use for the step "flag, then the tail", joined to app.util.StringFieldAppender.
typealias BooleanPrinter = app.util.StringFieldAppender
