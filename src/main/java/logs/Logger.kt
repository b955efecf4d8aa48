package logs

// Logger: another name that the metrics code uses for the app's logger, joined to app.util3.Logger2.
typealias Logger = app.util3.Logger2
