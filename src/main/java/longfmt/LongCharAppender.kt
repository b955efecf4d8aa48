package longfmt

// LongCharAppender: the last step "value, then the closing character" of the model classes' toString, collections.MapAppender.
typealias LongCharAppender = collections.MapAppender
