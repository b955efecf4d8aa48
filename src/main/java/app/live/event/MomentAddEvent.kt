package app.live.event

/**
 * Posted on the EventBus after a moment is added: LiveWallFragment then selects its moments tab.
 * It carries no data.
 */
class MomentAddEvent
