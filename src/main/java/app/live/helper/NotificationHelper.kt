package app.live.helper

/**
 * The notification helper that app.live.notify3.DefaultFactory builds, a fresh one a call. Its
 * callers use no member of it; the push notifications themselves are app.call2.NotificationHelper's.
 */
class NotificationHelper
