package app.holder4

/** The app's info entry, the type that AppInfoHolder.appInfo keys. */
class InfoEntry
