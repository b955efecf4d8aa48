package events

/**
 * The kinds of notification that NotificationRouterActivity routes a tap by (NotifyService puts the
 * ordinal under the same extra). The router matches ordinals, so the order counts: it is the order
 * the router handles them in.
 */
enum class NotificationType {
    AnchorOnline,
    MoneyOnline,
    AnchorOffline
}
