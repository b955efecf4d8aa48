package logs

// Logger: the app's logger, app.util3.Logger2.
typealias Logger = app.util3.Logger2
