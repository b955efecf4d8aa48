package app.live.signin

/**
 * The enter guide popup's click (loadFollowState builds it, live.feed.FeedAdapter hands it to the
 * popup's touch handling): opens the guide's deeplink and reports the guide as shown.
 */
typealias EmitFollowEventAction = () -> Unit
