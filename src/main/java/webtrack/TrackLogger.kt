package webtrack

// TrackLogger: the app's logger (the web view tracking calls TrackLogger.instance.d), app.util3.Logger2.
typealias TrackLogger = app.util3.Logger2
