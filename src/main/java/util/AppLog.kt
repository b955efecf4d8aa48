package util

// AppLog: another name that the call screens use for the app's logger, joined to app.util3.Logger2.
typealias AppLog = app.util3.Logger2
