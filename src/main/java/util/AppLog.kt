package util

// AppLog: the app's logger, app.util3.Logger2.
typealias AppLog = app.util3.Logger2
