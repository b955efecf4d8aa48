package longfmt

// LongCharAppender: the model classes' last toString step "value, then the closing character",
// collections.MapAppender.
typealias LongCharAppender = collections.MapAppender
