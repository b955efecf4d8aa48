package webtrack

// TrackLogger: another name that the web view tracking uses for the app's logger (its
// TrackLogger.instance.d), joined to app.util3.Logger2.
typealias TrackLogger = app.util3.Logger2
