package longfmt

// LongCharAppender: another name that the model classes' toString uses for its last step "value, then the closing character", joined to collections.MapAppender.
typealias LongCharAppender = collections.MapAppender
