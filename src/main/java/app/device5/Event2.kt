package app.device5

enum class Event2 {
    InstallStarted,
    InstallReady,
    GoogleReferrerCompleted,
    HuaweiReferrerCompleted,
    MetaReferrerCompleted,
    InstantAppDeeplinkReady
}
